/*
 * Shows the privacy notice as HTML in a web view with the toolbar hidden, and moves on to the next
 * onboarding screen once the user agrees. The fragment registers itself as the presenter's router
 * when its view is created and removes itself when the view is destroyed, so the presenter holds
 * the fragment only while it has a view.
 */
package com.galvemex.roger.myrogermic.ui.privacy

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.AnalyticsHelpers
import app.dialog.DialogHelper
import app.privacy.DebouncedClickListener
import app.privacy.HiltFragment
import app.privacy.PrivacyPresenter
import app.privacy.PrivacyView
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentPrivacyInitialBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject

class InitialPrivacyFragment : HiltFragment(R.layout.fragment_privacy_initial), PrivacyView {

    private val binding by FragmentBindingDelegate(FragmentPrivacyInitialBinding::bind)

    @Inject lateinit var presenter: PrivacyPresenter

    override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()

        with(binding.webview) {
            // With a null base URL, relative links in the notice cannot resolve, so the HTML
            // returned by readPrivacyNotice must be self-contained; it is decoded as UTF-8.
            loadDataWithBaseURL(
                null,
                AnalyticsHelpers.readPrivacyNotice(this@InitialPrivacyFragment),
                "text/html",
                "utf-8",
                null
            )
        }
        presenter.setRouter(this)
        binding.btnAgree.setOnClickListener(DebouncedClickListener(this))
    }

    override fun onAcceptClicked() {

        //here go to next fragment
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.privacyToHelpUsImprove))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This undoes the setRouter call in onViewCreated, matching the registration to the view's
        // lifecycle.
        presenter.unsetRouter(this)
    }
}
