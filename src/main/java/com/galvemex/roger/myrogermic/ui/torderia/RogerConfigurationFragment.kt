/*
 * Configuration screen for one device passed in through navigation arguments. It hands that device
 * to the presenter, attaches listener objects to the name field, the forget button and two
 * switches, and offers the setters and navigation methods the presenter calls. The presenter has
 * the view and router only between onStart and onStop. Forgetting a device goes through a
 * confirmation dialog, and this screen observes the dialog's boolean result.
 */
package com.galvemex.roger.myrogermic.ui.torderia

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsHelpers.logFragmentEvent
import app.analytics.AnalyticsHelpers.setAndObserveResult
import app.dialog.DialogHelper.navigate
import app.dialog.DialogHelper
import app.torderia.DeviceNameListener
import app.torderia.TordeRiaCheckListener
import app.torderia.TordeRiaClickListener
import app.ui.analyticsflow.SwitchCheckedListener
import app.torderia.TordeRiaBaseFragment
import app.torderia.TordeRiaView
import app.torderia.RogerConfigurationFragmentArgs
import app.torderia.RogerConfigurationPresenter
import app.torderia.RogerNavigator
import app.torderia.ShowForgetDeviceConfirmation
import app.torderia.ToAddNewRogerDeviceAction
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentRogerOnConfigBinding
import com.galvemex.roger.myrogermic.utils.AlertDialogArgs
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import com.galvemex.roger.myrogermic.utils.TextInputView
import javax.inject.Inject

class RogerConfigurationFragment : TordeRiaBaseFragment(R.layout.fragment_roger_on_config),
    TordeRiaView,
    RogerNavigator {

    private val binding by FragmentBindingDelegate(FragmentRogerOnConfigBinding::bind)
    /**
     * navArgs reads the arguments lazily, so a missing device argument fails on first use in
     * onViewCreated, not at construction.
     */
    private val deviceArgsLazy by navArgs<RogerConfigurationFragmentArgs>()

    @Inject
    lateinit var presenter: RogerConfigurationPresenter

    override fun setDeviceName(name: String) {
        binding.deviceName.setText(name)
    }

    override fun toAddNewDevice() {
        val action = ToAddNewRogerDeviceAction(false)
        navigate(this, action)
    }

    override fun onStart() {
        super.onStart()

        // The view is attached before the router, and onStop releases them in reverse order before
        // calling super.onStop.
        presenter.setView(this)
        presenter.setRouter(this)
    }

    override fun onStop() {
        presenter.unsetRouter(this)
        presenter.detachView(this)

        super.onStop()
    }

    override fun onViewCreated(view: View) {
        with(mainActivity) {
            setToolbarTitle(R.string.CONFIGURE_ROGER_TITLE, 2)
        }

        // onViewCreated runs before onStart, so the device is set before the presenter receives
        // the view.
        presenter.device = deviceArgsLazy.device
        binding.deviceName.setTitle(getString(R.string.CONFIGURE_ROGER_NAME_FIELD_LABEL))
        binding.deviceName.onTextConfirmedListener = DeviceNameListener(this)

        binding.forgetDevice.setOnClickListener(TordeRiaClickListener(this))

        binding.switchRangeExtender.setOnCheckedChangeListener(SwitchCheckedListener(this, 1))

        binding.switchMultibeam.setOnCheckedChangeListener(TordeRiaCheckListener(this))

        // The result defaults to false, so dismissing the dialog without confirming leaves the
        // device alone, and only a true result calls forgetCurrentDevice.
        setAndObserveResult(this, AlertDialogArgs.FORGET_DEVICE.keyResult, false) { shouldForget ->
            if (shouldForget) presenter.forgetCurrentDevice()
        }
    }

    override fun navigateBack() {
        DialogHelper.navigateBack(this)
    }

    override fun showForgetConfirmation() {
        // The dialog gets the same AlertDialogArgs entry whose keyResult is observed in
        // onViewCreated, which routes the user's answer back to this screen.
        navigate(this, ShowForgetDeviceConfirmation(AlertDialogArgs.FORGET_DEVICE))
    }

    override fun setMultibeamEnabled(value: Boolean) {
        binding.switchRangeExtender.isChecked = value
    }

    override fun showRenameError() {
        binding.deviceName.setError(true)
    }

    override fun showMessage(message: Int) {
        // Messages are not shown on screen; the resource id is passed to logFragmentEvent together
        // with this fragment.
        logFragmentEvent(message, this)
    }

    override fun onError(throwable: Throwable) {
        // Errors are not shown on this screen.
    }

    override fun setRangeExtenderEnabled(value: Boolean) {
        binding.switchMultibeam.isChecked = value
    }

    override fun setExtendedFeaturesVisible(visible: Boolean) {
        binding.extendedFeatures.isVisible = visible
    }
}
