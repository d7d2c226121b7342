/*
 * Shows the paired devices in a list with an add button and serves as both view and router for a
 * presenter that is attached in onStart and detached in onStop. The presenter pushes device lists
 * through showDevices. Tapping a row opens that device's configuration, and the adapter's second
 * callback asks the presenter to forget the device. All navigation goes through
 * DialogHelper.navigate.
 */
package com.galvemex.roger.myrogermic.ui.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.ui.devices.DeviceListView
import app.ui.devices.HiltInjectableFragment
import app.ui.devices.PairedDevicesAdapter
import app.ui.devices.SettingsPresenter
import app.ui.devices.SettingsView
import app.ui.devices.ToAddNewRogerAction
import app.ui.devices.ToDeviceConfigurationArgs
import app.dialog.DialogHelper

class SettingsFragment :
    HiltInjectableFragment(R.layout.fragment_roger_on_settings),
    SettingsView,
    DeviceListView {

    /**
     * Bound lazily on first access through ViewBinder. The delegate drops the binding when the
     * view lifecycle is destroyed, so it is valid only while the view exists.
     */
    private val binding by FragmentBindingDelegate(ViewBinder)

    /**
     * Must be assigned before onStart runs; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SettingsPresenter

    private val adapter by lazy {
        // The forget lambda reads presenter when it is called, not when the adapter is built.
        PairedDevicesAdapter(::showDeviceDetails) { presenter.forgetDevice(it) }
    }

    override fun onStart() {
        super.onStart()
        presenter.setRouter(this)
        presenter.setView(this)
    }

    override fun onStop() {
        // The presenter is released before super.onStop, so it stops routing or updating this
        // fragment once it is no longer started.
        presenter.unsetRouter(this)
        presenter.detachView(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        mainActivity.setToolbarTitle(R.string.SETTINGS_ROGER_SCREEN_TITLE, 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        button.setOnClickListener { navigateToAddDevice() }
    }

    override fun navigateToAddDevice() {
        DialogHelper.navigate(this, ToAddNewRogerAction(true))
    }

    override fun showDevices(devices: List<MapiDevice>, withAddButton: Boolean) {
        // The add button stays visible but is disabled when the presenter passes withAddButton as
        // false.
        binding.button.isEnabled = withAddButton
        adapter.devices = devices
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Errors reported by the presenter are deliberately ignored on this screen.
     */
    override fun onError(throwable: Throwable) {
        // Do nothing
    }

    override fun showConnectionError() {
        // A connection error sends the user to the home destination.
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHome))
    }

    override fun showDeviceDetails(device: MapiDevice) {
        DialogHelper.navigate(this, ToDeviceConfigurationArgs(device))
    }
}
