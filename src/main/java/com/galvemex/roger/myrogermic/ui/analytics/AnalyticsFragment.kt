/*
 * Shows the analytics data-sharing switch and connects it to an injected presenter. The fragment
 * attaches itself to the presenter in onViewCreated and detaches in onDestroyView. In between, the
 * presenter pushes the current state through setAnalyticsEnabled and message resources through
 * showMessage. Switch changes go back out through a SwitchCheckedListener that holds this
 * fragment.
 */
package com.galvemex.roger.myrogermic.ui.analytics

import android.view.View
import app.ui.analyticsflow.AnalyticsFragmentBase
import app.ui.analyticsflow.AnalyticsPresenter
import app.ui.analyticsflow.AnalyticsView
import app.ui.analyticsflow.SwitchCheckedListener
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentAnalyticsBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject
import messages.SnackbarHelper

class AnalyticsFragment : AnalyticsFragmentBase(R.layout.fragment_analytics), AnalyticsView {

    @Inject
    lateinit var presenter: AnalyticsPresenter

    private val binding by FragmentBindingDelegate(
        FragmentAnalyticsBinding::bind
    )

    override fun onViewCreated(v: View) {
        mainActivity.setToolbarTitle(
            R.string.ANALYTICS_SCREEN_TITLE,
            1
        )
        presenter.setView(this)
    }

    override fun onError(throwable: Throwable) {
        TODO("Not yet implemented")
    }

    /**
     * The checked state is assigned before a new listener is attached. Each call replaces the
     * previous listener with a fresh SwitchCheckedListener.
     */
    override fun setAnalyticsEnabled(isEnabled: Boolean) {
        binding.shareDataSwitch.apply {
            isChecked = isEnabled
            setOnCheckedChangeListener(SwitchCheckedListener(this@AnalyticsFragment, 0))
        }
    }

    override fun showMessage(message: Int) {
        SnackbarHelper.showSnackWithLog(message, this)
    }

    /**
     * Undoes the setView call made in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }
}
