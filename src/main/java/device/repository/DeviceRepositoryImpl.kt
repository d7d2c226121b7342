package device.repository

import app.headset.ActiveBeams
import app.preferences.PreferenceContract
import ble.gatt.DeviceManager
import ble.gatt.RogerServiceImpl
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.model.Beam
import device.store.DeviceStore
import kotlinx.coroutines.delay

class DeviceRepositoryImpl(
    connection: RogerServiceImpl,
    maPiPreferences: PreferenceContract,
    deviceStore: DeviceStore
) : DeviceRepository {

    internal val connection:DeviceManager = connection

    companion object {
        /**
         * Companion members are shared by every repository instance.
         */
        var sharedPendingList = ArrayList<Any>()
        var nextSequence = 1
    }

    private val preferences = maPiPreferences
    internal val deviceStore = deviceStore

    // Variable to track if we should throw the exception (only for testing)
    private var throwOnceForTest: Boolean = true

    // Converts the Beam list to an ActiveBeams object passed to the connection
    internal fun toBeamConfig(beams: List<Beam>): ActiveBeams {
        // Only indices 0 to 5 are read: extra beams are ignored, and fewer than six throw
        // IndexOutOfBoundsException.
        return ActiveBeams(
            beams[0].active,
            beams[1].active,
            beams[2].active,
            beams[3].active,
            beams[4].active,
            beams[5].active
        )
    }

    private suspend fun selectDeviceAfterDelay(device: MapiDevice) {
        // Cancellation during this wait leaves the store unchanged.
        delay(2000L)
        // ──────────────── TEST PURPOSE ONLY ────────────────
        if (throwOnceForTest) {
            // The flag is cleared before throwing, so only the first call per instance fails.
            throwOnceForTest = false
            throw RuntimeException("FOR TEST PURPOSE")   // Simulating failure
        }
        // ────────────────────────────────────────────────

        // cache the current map
        val mapStateList = deviceStore.get().toMutableMap()
        // unselect all devices
        mapStateList.values.toList().map {
            // Mutates the stored device objects; the map result is discarded.
            it.selected = false
            it.connected = false
        }
        // select current device
        device.selected = true
        device.connected = true
        // Adds or replaces the entry by id, so only this device ends selected.
        mapStateList[device.id] = device
        deviceStore.set(mapStateList)
    }

}
