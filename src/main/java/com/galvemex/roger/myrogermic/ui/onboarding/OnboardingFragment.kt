/*
 * Runs a paged onboarding flow with the toolbar hidden. It uses a ViewPager2 with tab indicators,
 * next, previous and done buttons, and a back-press handler, and each of these is given this
 * fragment or its binding. The fragment is the OnboardingPresenter's router from onViewCreated to
 * onDestroyView. It copies the navigation argument isInitial into the presenter, and the flow is
 * left through goToControl or goToManage.
 */
package com.galvemex.roger.myrogermic.ui.onboarding

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentOnboardingBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.dialog.DialogHelper
import onboarding.flow.NextClickListener
import onboarding.flow.PresenterToggleClickListener
import onboarding.flow.PreviousClickListener
import onboarding.flow.OnboardingBackPressCallback
import onboarding.flow.OnboardingFragmentArgs
import onboarding.flow.OnboardingFragmentBase
import onboarding.flow.OnboardingPageChangeCallback
import onboarding.flow.OnboardingPagerAdapter
import onboarding.flow.OnboardingPresenter
import onboarding.flow.OnboardingView

class OnboardingFragment : OnboardingFragmentBase(R.layout.fragment_onboarding), OnboardingView {

    lateinit var presenter: OnboardingPresenter

    private val bindingDelegate = FragmentBindingDelegate(FragmentOnboardingBinding::bind)
    /**
     * Not private, so code holding the fragment, such as the listeners built below, can reach its
     * views.
     */
    val binding by bindingDelegate

    /**
     * Read lazily from the fragment's arguments on first access, which happens at the end of
     * onViewCreated.
     */
    private val viewModel by navArgs<OnboardingFragmentArgs>()

    override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()
        presenter.setRouter(this)
        val pagerAdapter = OnboardingPagerAdapter()

        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(OnboardingPageChangeCallback(binding, pagerAdapter))
        }

        // The empty configure lambda leaves each tab with no text or icon, and attach ties the tab
        // count and selection to the pager's pages.
        TabLayoutMediator(binding.tabs, binding.viewPager) { _, _ -> }.attach()
        binding.btnNext.setOnClickListener(NextClickListener(this))
        binding.btnPrev.setOnClickListener(PreviousClickListener(this))
        binding.btnDone.setOnClickListener(PresenterToggleClickListener(this))

        // Bound to the fragment's own lifecycle, the callback is only active while the fragment is
        // at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = OnboardingBackPressCallback(this))

        presenter.isInitial = viewModel.isInitial
    }

    /**
     * This is the same privacy action that WelcomeFragment uses when the user skips.
     */
    override fun goToControl() = DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toInitialPrivacy))

    /**
     * Pops back to the previous destination instead of pushing a new one.
     */
    override fun goToManage() = DialogHelper.navigateBack(this)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
    }
}
