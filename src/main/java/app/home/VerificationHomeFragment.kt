/*
 * Home fragment for the verification layout; on an exit request it logs the
 * exit_verification_for_hcps_mode event and then sets exitHandled.
 */
package app.home

import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

class VerificationHomeFragment : BaseFragment(R.layout.fragment_home_verification) {


    override fun onExitRequested() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_verification_for_hcps_mode, this)
        exitHandled = true
    }
}
