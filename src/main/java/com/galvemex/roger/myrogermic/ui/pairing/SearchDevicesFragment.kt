/*
 * Lists devices found by a search and lets the user pick one to pair with. The presenter is
 * attached as view and router, and a location-change receiver is registered, only between onStart
 * and onStop. onViewCreated sets up the list with an adapter that reports taps back to
 * onDeviceSelected, and gives the receiver its callback. Selecting a device leads to pairing. A
 * permission denial leads to the enable-GPS screen. Disabled Bluetooth or a restart returns to the
 * previous screen.
 */
package com.galvemex.roger.myrogermic.ui.pairing

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentSearchDevicesBinding
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.dialog.ui.NetworkStateReceiver
import app.dialog.DialogHelper
import javax.inject.Inject
import app.pairing.DeviceListAdapter
import app.pairing.SearchDeviceView
import app.pairing.DeviceSelectionListener
import app.pairing.HiltSearchDevicesFragmentBase
import app.pairing.SearchDevicePresenter
import app.pairing.SearchDevicesBooleanCallback
import app.pairing.SearchDevicesClickListener
import app.pairing.SearchDevicesView
import app.pairing.ToEnableGpsAction
import app.pairing.ToPairingAction

class SearchDevicesFragment :
    HiltSearchDevicesFragmentBase(R.layout.fragment_search_devices), SearchDevicesView, SearchDeviceView,
    DeviceSelectionListener {

    @Inject
    lateinit var presenter: SearchDevicePresenter

    @Inject
    lateinit var locationReceiver: NetworkStateReceiver

    private val binding: FragmentSearchDevicesBinding by FragmentBindingDelegate(FragmentSearchDevicesBinding::bind)

    /**
     * Being a lazy property of the fragment, one adapter is created on first use and reused each
     * time the view is recreated.
     */
    private val adapter: DeviceListAdapter by lazy { DeviceListAdapter(::onDeviceSelected) }

    override fun onStart() {
        super.onStart()
        presenter.setView(this)
        presenter.setRouter(this)
        // The receiver gets location provider changes only while the fragment is started; onStop
        // unregisters it, keeping each register matched by one unregister.
        mainActivity.registerReceiver(
            locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED")
        )
    }

    override fun onStop() {
        // Teardown runs in the reverse order of onStart and finishes before super.onStop.
        mainActivity.unregisterReceiver(locationReceiver)
        presenter.detachView(this)
        presenter.unsetRouter(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.hideToolbar()
        with(binding.deviceList) {
            layoutManager = LinearLayoutManager(requireContext())
            // Content changes in the list do not change the RecyclerView's own size, so it skips
            // re-measuring itself.
            setHasFixedSize(true)
            adapter = this@SearchDevicesFragment.adapter
        }
        binding.closeBtn.setOnClickListener(SearchDevicesClickListener(this))
        // This is set in onViewCreated, which runs before onStart registers the receiver, so the
        // listener is in place before any broadcast can arrive.
        locationReceiver.listener = SearchDevicesBooleanCallback(this)
    }

    override fun showDevices(devices: List<MapiDevice>) {
        adapter.submitList(devices)
    }

    override fun onDeviceSelected(device: MapiDevice) {
        DialogHelper.navigate(this, ToPairingAction(device))
    }

    override fun onPermissionDenied() {
        DialogHelper.navigate(this, ToEnableGpsAction(false))
    }

    override fun onError(throwable: Throwable) {
        // When the throwable has no message, its toString text is shown instead.
        Snackbar.make(requireView(), "Encountered error: ${throwable.message ?: throwable}", Snackbar.LENGTH_SHORT).show()
    }

    /** Searching needs Bluetooth: back to the start screen, which asks for it. */
    override fun showBluetoothDisabled() {
        findNavController().navigateUp()
    }

    /**
     * A restart is done by popping back to the previous destination, the same step
     * showBluetoothDisabled takes.
     */
    override fun restartSearch() {
        findNavController().navigateUp()
    }
}
