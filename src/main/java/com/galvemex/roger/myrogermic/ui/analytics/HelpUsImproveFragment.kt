/*
 * Offers an agree or dismiss choice about analytics and then moves on. Once the view exists, the
 * fragment registers as the presenter's router, and each button gets a listener built around this
 * fragment. goToNextScreen is the router callback, and it navigates with
 * HelpUsImproveToBluetoothAction(true). The router is unset in onDestroyView, so router calls
 * belong between those two points.
 */
package com.galvemex.roger.myrogermic.ui.analytics

import android.view.View
import app.ui.analyticsflow.AnalyticsEnableClickListener
import app.ui.analyticsflow.AnalyticsSkipClickListener
import app.ui.analyticsflow.HelpUsImproveFragmentBase
import app.ui.analyticsflow.HelpUsImprovePresenter
import app.ui.analyticsflow.HelpUsImproveToBluetoothAction
import app.ui.analyticsflow.HelpUsImproveView
import app.dialog.DialogHelper
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentHelpUsImproveBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject

class HelpUsImproveFragment : HelpUsImproveFragmentBase(R.layout.fragment_help_us_improve),
    HelpUsImproveView {

    @Inject
    lateinit var presenter: HelpUsImprovePresenter

    private val binding by FragmentBindingDelegate(
        FragmentHelpUsImproveBinding::bind
    )

    override fun onViewCreated(view: View) {
        presenter.setRouter(this)
        binding.btnAgree.setOnClickListener(
            AnalyticsEnableClickListener(this@HelpUsImproveFragment)
        )
        binding.btnDismiss.setOnClickListener(
            AnalyticsSkipClickListener(this@HelpUsImproveFragment)
        )
    }

    /**
     * The step is carried out through DialogHelper.navigate.
     */
    override fun goToNextScreen() {
        DialogHelper.navigate(this, HelpUsImproveToBluetoothAction(true))
    }

    /**
     * Mirrors setRouter in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
    }
}
