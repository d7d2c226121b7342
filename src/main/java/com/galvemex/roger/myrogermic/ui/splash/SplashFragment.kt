/*
 * Acts as the splash screen's router: the presenter decides where to go, and each navigate method
 * forwards one destination (main, pairing, help-us or welcome) to DialogHelper. The router is
 * registered only while the fragment's view exists.
 */
package com.galvemex.roger.myrogermic.ui.splash

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ui.analyticsflow.HelpUsImproveToBluetoothAction
import com.galvemex.roger.myrogermic.R
import app.dialog.DialogHelper
import splash.BaseSplashFragment
import app.splash.SplashPresenter
import splash.SplashRouter
import splash.ToMainAction

class SplashFragment : BaseSplashFragment(R.layout.fragment_splash), SplashRouter {
    lateinit var presenter: SplashPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.hideToolbar()
        // The router is registered once the view exists, so navigation is never requested before
        // the fragment has a view.
        presenter.setRouter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here keeps the presenter from navigating through a fragment whose view is
        // gone.
        presenter.unsetRouter(this)
    }

    override fun navigateToMain() {
        DialogHelper.navigate(this, ToMainAction(true))
    }

    override fun navigateToPairing() {
        // Pairing is reached through the help-us-improve-to-Bluetooth action rather than a direct
        // destination id.
        DialogHelper.navigate(this, HelpUsImproveToBluetoothAction(true))
    }

    override fun navigateToHelpUs() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHelpUs))
    }

    override fun navigateToWelcome() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toWelcome))
    }
}
