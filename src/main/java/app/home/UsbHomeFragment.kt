/*
 * Home fragment for the USB layout; on an exit request it logs the exit_plugged_to_usb_mode event
 * and then sets exitHandled.
 */
package app.home

import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

class UsbHomeFragment : BaseFragment(R.layout.fragment_home_usb) {

    override fun onExitRequested() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_plugged_to_usb_mode, this)
        exitHandled = true
    }
}
