/*
 * Shows the blocked-microphone layout; an exit request logs an analytics event, then sets
 * exitHandled.
 */
package belvetor

import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

class MicBlockedFragment: BaseFragment(R.layout.fragment_multi_talker_mic_blocked) {

    override fun onExitRequested() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_ralravio_mode, this)
        exitHandled = true
    }
}
