/*
 * Shows the welcome screen with the toolbar hidden. From it the user can go on to the onboarding
 * pages or skip straight to the privacy destination. The fragment is the WelcomePresenter's router
 * from onViewCreated to onDestroyView. Both button listeners are given the fragment, and
 * navigation happens through openNextScreen or openControlScreen.
 */
package com.galvemex.roger.myrogermic.ui.onboarding

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentWelcomeBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.dialog.DialogHelper
import onboarding.flow.ToOnboardingAction
import onboarding.flow.WelcomeActionClickListener
import onboarding.flow.WelcomeFragmentBase
import onboarding.flow.WelcomeNextClickListener
import onboarding.flow.WelcomePresenter
import onboarding.flow.WelcomeView

class WelcomeFragment : WelcomeFragmentBase(R.layout.fragment_welcome), WelcomeView {

    lateinit var presenter: WelcomePresenter

    private val bindingDelegate = FragmentBindingDelegate(FragmentWelcomeBinding::bind)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()
        presenter.setRouter(this)

        binding.btnNext.setOnClickListener(WelcomeNextClickListener(this))
        binding.btnSkip.setOnClickListener(WelcomeActionClickListener(this))
    }

    override fun openNextScreen() = DialogHelper.navigate(this, ToOnboardingAction(true))

    /**
     * This uses the same destination that OnboardingFragment.goToControl navigates to.
     */
    override fun openControlScreen() = DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toInitialPrivacy))

    /**
     * The router is unset after super so the presenter keeps no reference to a fragment without a
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
    }
}
