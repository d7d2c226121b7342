/*
 * onViewAttached shows the screen for the first unmet requirement. clickAction acts on that same
 * requirement in the same order: permissions, then Bluetooth, then location, then leaving. The
 * stack records which requests have already been made, so a repeated tap can act differently.
 * While view or router is null, their calls are skipped.
 */
package app.bluetooth

import app.eventloop.BuildInfo
import app.injection.BasePresenter
import app.observers.BluetoothState
import app.usecase.DeviceHelper
import bluetooth.BluetoothPermissionInteractor
import kotlinx.coroutines.CoroutineDispatcher
import permission.BluetoothPermissionView
import permission.BluetoothStateView

/**
 * Leads through what scanning for the microphone needs, one step per tap on continue: the
 * Bluetooth permissions, Bluetooth switched on, and before Android 12 location switched on.
 * Then the onboarding goes on to the search while no microphone is paired, and home once one is;
 * from elsewhere it goes back.
 * The steps taken are kept in the stack across configuration changes.
 */
class BluetoothPermissionPresenter(
    dispatcher: CoroutineDispatcher,
    private val bluetoothState: BluetoothState,
    private val permissions: BluetoothPermissionInteractor,
    private val deviceHelper: DeviceHelper,
    private val buildInfo: BuildInfo,
) : BasePresenter<BluetoothPermissionView, BluetoothStateView>(dispatcher) {

    enum class Step { PERMISSIONS_REQUESTED, BLUETOOTH_REQUESTED, LOCATION_REQUESTED, BLUETOOTH_ACTIVATED }

    var isFromBoarding = false
    var stack: MutableSet<Step> = mutableSetOf()

    /**
     * Always false from Android 12 on; before that, true whenever location services are off.
     */
    private val locationOff: Boolean
        get() = !buildInfo.isAndroid12OrHigher() && !bluetoothState.connector.isLocationEnabled()

    override fun onViewAttached() {
        val view = view ?: return
        when {
            // Missing permissions and Bluetooth switched off share one screen; location is only
            // considered once both are satisfied.
            !permissions.hasPermissions() || !bluetoothState.isEnabled() -> view.showBluetoothDisabledActivate()
            locationOff -> view.showLocationPermission()
            else -> view.showBluetoothActivated()
        }
    }

    fun clickAction() {
        when {
            !permissions.hasPermissions() -> {
                // add returns false when the step is already in the set. So the first tap requests
                // the permissions, and any later tap while they are still missing opens the app
                // settings instead.
                if (stack.add(Step.PERMISSIONS_REQUESTED)) view?.requestBluetoothPermissions() else router?.openAppSettings()
            }
            !bluetoothState.isEnabled() -> {
                // Every tap with Bluetooth off asks to enable it again; the set only records that
                // it was asked.
                stack.add(Step.BLUETOOTH_REQUESTED)
                view?.enableBluetooth()
            }
            locationOff -> {
                stack.add(Step.LOCATION_REQUESTED)
                router?.openLocationSettings()
            }
            !isFromBoarding -> router?.navigateUp()
            deviceHelper.store.getDevices().isEmpty() -> router?.navigateToStartSearch()
            else -> router?.navigateToHome()
        }
    }
}
