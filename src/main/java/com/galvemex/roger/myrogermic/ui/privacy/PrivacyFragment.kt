/*
 * Shows the same privacy notice as the onboarding screen, but as a settings page: the toolbar
 * stays visible with a title, and there is no agree button or presenter.
 */
package com.galvemex.roger.myrogermic.ui.privacy

import android.view.View
import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentPrivacyBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate

class PrivacyFragment : BaseFragment(R.layout.fragment_privacy) {
    private val binding by FragmentBindingDelegate(FragmentPrivacyBinding::bind)

    override fun onViewCreated(view: View) {
        // The notice comes from the string that readPrivacyNotice returns, not from a URL, so both
        // privacy screens show identical content.
        with(binding.webview) {
            loadDataWithBaseURL(
                null,
                AnalyticsHelpers.readPrivacyNotice(this@PrivacyFragment),
                "text/html",
                "utf-8",
                null
            )
        }
        // This screen passes 1 as the second argument, while the device configuration screen
        // passes 2.
        mainActivity.setToolbarTitle(R.string.APP_SETTINS_PRIVACY_NOTICE_SCREEN_TITLE, 1)
    }
}
