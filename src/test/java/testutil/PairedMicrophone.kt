/*
 * Builds, for the screen-free tests, a fake microphone paired and stored as the only known device,
 * with a repository over it. init grants the Bluetooth permissions and installs the microphone
 * with the given state bytes. It puts the device in a ValueHolder over a preferences file of the
 * given name and builds the repository over a new service. The parts are exposed so tests reach
 * the store, microphone and repository directly. connect must run before operations that need a
 * connection.
 */
package testutil

import android.Manifest
import android.content.Context
import app.common.ValueHolder
import app.preferences.AppPreferences
import app.tracking.TrackingService
import bridator.RogerServiceImp
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.ConnectDeviceCoroutine
import device.repository.DeviceRepositoryImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.microphone.FakeMicrophone

/** A microphone stand-in paired and selected on this phone, with the repository over it. */
class PairedMicrophone(state: ByteArray, preferencesName: String) {
    val address = "00:11:22:33:44:55"
    val context: Context = RuntimeEnvironment.getApplication()
    val mic: FakeMicrophone
    val preferences: AppPreferences
    val store: ValueHolder
    val device = MapiDevice(address, "Mic A", true, false)
    val repository: DeviceRepositoryImpl

    init {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        mic = FakeMicrophone.install(address, "Mic A", state, 80, true, "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        // Naming the file lets each test keep its own preferences, apart from the app's default
        // file.
        preferences = AppPreferences(context.getSharedPreferences(preferencesName, 0), TrackingService(context))
        store = ValueHolder(preferences)
        store.setDevices(mapOf(address to device))
        repository = DeviceRepositoryImpl(RogerServiceImp(context), preferences, store)
    }

    /**
     * Runs the connect flow body until its first emission; a failure is thrown from here.
     */
    fun connect() = emitted<Unit> { ConnectDeviceCoroutine(repository, device)(this) }
}
