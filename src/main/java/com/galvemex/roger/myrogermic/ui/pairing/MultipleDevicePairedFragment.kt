/*
 * Shows the screen reached after pairing, which has a continue button and a single route onward.
 * The fragment is handed to the injected presenter as its router from view creation until the view
 * is destroyed. The continue button gets a MultipleDevicePairedClickListener built with this
 * fragment. The router call startSearch leads to the home destination.
 */
package com.galvemex.roger.myrogermic.ui.pairing

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentMultipleDevicePairedBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.dialog.DialogHelper
import javax.inject.Inject
import app.pairing.HiltMultipleDevicePairedFragmentBase
import app.pairing.MultipleDevicePairedClickListener
import app.pairing.MultipleDevicePairedPresenter
import app.pairing.MultipleDevicePairedView

class MultipleDevicePairedFragment : HiltMultipleDevicePairedFragmentBase(R.layout.fragment_multiple_device_paired),
    MultipleDevicePairedView {

    @Inject
    lateinit var presenter: MultipleDevicePairedPresenter

    private val binding: FragmentMultipleDevicePairedBinding by FragmentBindingDelegate(FragmentMultipleDevicePairedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This registration lasts only until onDestroyView, which removes this same fragment from
        // the presenter.
        presenter.setRouter(this)
        binding.continueBtn.setOnClickListener(MultipleDevicePairedClickListener(this))
    }

    override fun startSearch() {
        // Despite its name, startSearch navigates to the toHome destination.
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHome))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
    }
}
