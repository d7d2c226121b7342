/*
 * Shows the FAQ screen as a FaqView. The presenter holds this fragment as its router from
 * onViewCreated until onDestroyView, and button clicks go to a ButtonClickHandler built with this
 * fragment. openSupportPage passes a fixed support address and the host activity to
 * AnalyticsHelpers.openUrl.
 */
package com.galvemex.roger.myrogermic.ui.faq

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHelpers
import faq.ButtonClickHandler
import app.faq.FaqPresenter
import faq.FaqView
import faq.LayoutFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject

class FaqFragment : LayoutFragment(R.layout.fragment_faq), FaqView {
    private val binding by FragmentBindingDelegate(FaqBinder)

    @Inject
    lateinit var presenter: FaqPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMainActivity().setToolbarTitle(R.string.APP_SETTINS_FAQ_SCREEN_TITLE, 1)
        presenter.setRouter(this)
        binding.button.setOnClickListener(
            ButtonClickHandler(
                0,
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setRouter in onViewCreated, so the router is registered only for the lifetime
        // of the view.
        presenter.unsetRouter(this)
    }

    override fun openSupportPage() {
        AnalyticsHelpers.openUrl(
            requireActivity(),
            "https://support.vendor.example/faq"
        )
    }
}
