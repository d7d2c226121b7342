/*
 * Shows the muted presenter-microphone layout; an exit request logs exit_ralravio_mode as a
 * fragment analytics event, then sets exitHandled to true.
 */
package belvetor

import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.binding.EmptyViewBinding as FragmentMultiTalkerMicMutedPresenterBinding

class MicMutedPresenterFragment : BaseFragment(R.layout.fragment_multi_talker_mic_muted_presenter) {

    override fun onExitRequested() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_ralravio_mode, this)
        exitHandled = true
    }

    /**
     * Binding comes from FragmentBindingDelegate with EmptyViewBinding's bind, not the
     * EmptyLayoutBinding of the pointing screen.
     */
    private val binding by FragmentBindingDelegate(FragmentMultiTalkerMicMutedPresenterBinding::bind)

    companion object
}
