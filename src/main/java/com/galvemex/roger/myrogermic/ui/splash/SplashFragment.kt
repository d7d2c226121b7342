package com.galvemex.roger.myrogermic.ui.splash

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galvemex.roger.myrogermic.R
import ext.navigate
import splash.BaseSplashFragment
import splash.SplashPresenter
import splash.SplashRouter
import splash.ToMainAction

class SplashFragment : BaseSplashFragment(R.layout.fragment_splash), SplashRouter {
    lateinit var presenter: SplashPresenter

    /**
     * The router is set here and unset in onDestroyView, so navigation is only requested while
     * this fragment's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.hideToolbar()
        presenter.setRouter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
    }

    override fun navigateToMain() {
        navigate(ToMainAction(true))
    }

    override fun navigateToHelpUs() {
        navigate(ActionOnlyNavDirections(R.id.toHelpUs))
    }

    override fun navigateToWelcome() {
        navigate(ActionOnlyNavDirections(R.id.toWelcome))
    }
}
