/*
 * Guides the user through granting Bluetooth permissions, enabling location and turning Bluetooth
 * on, with an injected presenter choosing each step and calling back into this fragment for UI
 * changes and navigation. The presenter's set of reached steps is written out as enum ordinals
 * when state is saved and rebuilt in onCreate, so it survives recreation. A location-provider
 * receiver, kept for the view's lifetime, starts the permission request once location is on. A
 * Bluetooth state receiver, registered at most once through a flag, updates the status area as the
 * adapter turns on. The presenter is attached in onStart and detached again in onStop and
 * onDestroyView.
 */
package com.galvemex.roger.myrogermic.ui.permission

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bluetooth.BluetoothPermissionInteractor
import buildversion.BuildVersionInteractor
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentBluetoothPermissionsBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.dialog.ui.NetworkStateReceiver
import app.dialog.DialogHelper
import permission.BluetoothPermissionArgs
import permission.BluetoothPermissionFragmentBase
import app.bluetooth.BluetoothPermissionPresenter
import permission.BluetoothPermissionView
import permission.BluetoothStateView
import app.pairing.ToStartSearchAction

@AndroidEntryPoint
class BluetoothPermissionFragment : BluetoothPermissionFragmentBase(R.layout.fragment_bluetooth_permissions), BluetoothPermissionView, BluetoothStateView {

    @Inject
    lateinit var presenter: BluetoothPermissionPresenter

    @Inject
    lateinit var locationReceiver: NetworkStateReceiver

    @Inject
    lateinit var bluetoothPermissionInteractor: BluetoothPermissionInteractor

    private val binding by FragmentBindingDelegate(FragmentBluetoothPermissionsBinding::bind)

    private val viewModel: BluetoothPermissionArgs by navArgs()

    private val stateReceiver = StateReceiver()

    /**
     * Guards stateReceiver because registerBluetoothReceiver can run from both onResume and
     * enableBluetooth, and unregisterReceiver throws IllegalArgumentException for a receiver that
     * is not registered.
     */
    private var receiverRegistered = false

    /**
     * The activity result is not read; the outcome arrives through stateReceiver, which
     * enableBluetooth registers before launching.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /**
     * A single denied permission is enough to show the denied screen; otherwise the presenter
     * re-runs its attach logic to pick the next step.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.any { !it.value }) {
            showPermissionDenied()
        } else {
            presenter.onViewAttached()
        }
    }

    @Inject
    lateinit var buildVersionInteractor: BuildVersionInteractor

    override fun showBluetoothDisabledActivate() {
        with(binding) {
            statusGroup.visibility = View.GONE
            permissionImage.setImageResource(R.drawable.ic_activate_bluetooth)
            permissionTitle.setText(R.string.PAIRING_BLUETOOTH_DISABLED_TITLE)
            permissionMessage.setText(R.string.PAIRING_BLUETOOTH_DISABLED_BODY)
            continueBtn.setText(R.string.PAIRING_BLUETOOTH_DISABLED_SETTINGS_BUTTON_ACTIVATE)
        }
    }

    override fun showBluetoothDisabled() {
        with(binding) {
            statusGroup.visibility = View.GONE
            permissionImage.setImageResource(R.drawable.ic_activate_bluetooth)
            permissionTitle.setText(R.string.PAIRING_BLUETOOTH_DISABLED_TITLE)
            permissionMessage.setText(R.string.PAIRING_BLUETOOTH_DISABLED_BODY)
            continueBtn.setText(R.string.open_settings_button)
        }
    }

    override fun showLocationPermission() {
        with(binding) {
            statusGroup.visibility = View.GONE
            permissionImage.setImageResource(R.drawable.ic_location_permission)
            continueBtn.setText(R.string.open_settings_button)
            permissionTitle.setText(R.string.activate_location_title)
            permissionMessage.setText(R.string.activate_location_message)
        }
    }

    override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()
        // The presenter needs the onboarding flag before its first step is chosen, which happens
        // after setView in onStart.
        presenter.isFromBoarding = viewModel.isFromBoarding
        if (!viewModel.isFromBoarding) {
            // Back navigates up only outside the onboarding. The callback is tied to this
            // fragment's lifecycle and is removed with it.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                findNavController().navigateUp()
            }
        }
        // Paired with the unregister in onDestroyView, so this receiver lives exactly as long as
        // the view.
        mainActivity.registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        with(binding) {
            continueBtn.setOnClickListener { presenter.clickAction() }

            // Fires on every provider change, but only requests permissions when location has
            // ended up enabled.
            locationReceiver.listener = {
                if (locationReceiver.isLocationProviderEnabled) {
                    requestBluetoothPermissions()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each step is saved as its ordinal, so a set holding only BLUETOOTH_ACTIVATED becomes a
        // one-element list with that constant's ordinal.
        outState.putIntegerArrayList(
            STACK_KEY,
            ArrayList(presenter.stack.map { it.ordinal })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ordinals are mapped back through Step.values(), so reordering the Step constants changes
        // what saved data means. A null bundle on first creation or a missing key yields an empty
        // set, and duplicate ordinals collapse into one step.
        presenter.stack = savedInstanceState?.getIntegerArrayList(STACK_KEY)?.map {
            BluetoothPermissionPresenter.Step.values()[it]
        }?.toMutableSet() ?: mutableSetOf()
    }

    override fun onStart() {
        super.onStart()
        presenter.setView(this)
        presenter.setRouter(this)
    }

    override fun onResume() {
        super.onResume()
        // Only registers when permissions are already held, for example when the user returns from
        // settings with Bluetooth access granted.
        if (bluetoothPermissionInteractor.hasPermissions()) {
            registerBluetoothReceiver()
        }
    }

    override fun onError(throwable: Throwable) {
    }

    override fun enableBluetooth() {
        // Registered before the enable prompt so the STATE_TURNING_ON and STATE_ON broadcasts are
        // not missed.
        registerBluetoothReceiver()
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).apply {
            enableBluetoothLauncher.launch(this)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView(this)
        presenter.unsetRouter(this)
    }

    override fun requestBluetoothPermissions() {
        // The screen switches to the activate layout first. BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // are requested only on Android 12 or higher, and on older versions nothing is launched.
        showBluetoothDisabledActivate()
        if (buildVersionInteractor.isAndroid12OrHigher) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        presenter.unsetRouter(this)

        // stateReceiver is unregistered only when the flag says it was registered, and the flag is
        // cleared so a later view can register it again.
        if (receiverRegistered) {
            mainActivity.unregisterReceiver(stateReceiver)
            receiverRegistered = false
        }
        mainActivity.unregisterReceiver(locationReceiver)
        super.onDestroyView()
    }

    override fun navigateUp() {
        DialogHelper.navigateBack(this)
    }

    override fun openLocationSettings() {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).let(::startActivity)
    }

    override fun navigateToHome() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHomeFragment))
    }

    override fun showPermissionDenied() {
        // A denial reuses the disabled layout, whose button is labelled for opening settings.
        showBluetoothDisabled()
    }

    override fun navigateToStartSearch() {
        DialogHelper.navigate(this, ToStartSearchAction(false))
    }

    override fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            data = uri
            startActivity(this)
        }
    }

    override fun showActivating() {
        with(binding) {
            statusGroup.visibility = View.VISIBLE
            statusView.setLoading(true)
            statusMessage.setText(R.string.activating_bluetooth)
        }
    }

    override fun showBluetoothActivated() {
        with(binding) {
            statusGroup.visibility = View.VISIBLE
            statusView.showSuccess()
            permissionImage.setImageResource(R.drawable.ic_activate_bluetooth)
            permissionTitle.setText(R.string.bluetooth_activated)
            permissionMessage.setText(R.string.PAIRING_BLUETOOTH_ENABLED_BODY)
            statusMessage.setText(R.string.bluetooth_activated)
            continueBtn.setText(R.string.PAIRING_INVITATION_CONTINUE_BUTTON)
        }
    }

    /**
     * Repeated calls are harmless: the flag makes registration happen once until onDestroyView
     * clears it.
     */
    private fun registerBluetoothReceiver() {
        if (!receiverRegistered) {
            mainActivity.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            receiverRegistered = true
        }
    }

    inner class StateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or any other action is ignored.
            if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return

            // The Int.MIN_VALUE default matches no branch, so a missing extra does nothing; off
            // and turning-off states are ignored as well.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                BluetoothAdapter.STATE_TURNING_ON -> presenter.view?.showActivating()
                BluetoothAdapter.STATE_ON -> {
                    // The step is recorded in the presenter's set so it is saved with instance
                    // state; view is null-checked because broadcasts can arrive while the
                    // presenter is detached.
                    presenter.stack.add(BluetoothPermissionPresenter.Step.BLUETOOTH_ACTIVATED)
                    presenter.view?.showBluetoothActivated()
                }
            }
        }
    }

    companion object {
        private const val STACK_KEY = "stack_key"
    }
}
