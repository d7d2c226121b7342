/*
 * Holds the connection, preferences and device store that the action classes in this package use
 * through public fields. It turns a beam list into the connection's six-flag form, and after a
 * two-second pause marks one device as the only selected and connected entry in the stored map.
 */
package device.repository

import app.headset.ActiveBeams
import app.preferences.PreferenceContract
import bridator.RogerServiceImp
import ble.gatt.DeviceManager
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.model.Beam
import device.store.DeviceStore
import kotlinx.coroutines.delay

class DeviceRepositoryImpl(
    connection: RogerServiceImp,
    maPiPreferences: PreferenceContract,
    deviceStore: DeviceStore
) : DeviceRepository {

    @JvmField
    val connection: DeviceManager = connection

    companion object {
        @JvmField
        var sharedPendingList = ArrayList<Any>()
        @JvmField
        var nextSequence = 1
    }

    @JvmField
    val preferences = maPiPreferences
    @JvmField
    val deviceStore = deviceStore

    // Converts the Beam list to an ActiveBeams object passed to the connection
    internal fun toBeamConfig(beams: List<Beam>): ActiveBeams {
        // Reads beams by index 0 to 5, so a list with fewer than six entries throws
        // IndexOutOfBoundsException, and any entries past the sixth are ignored.
        return ActiveBeams(
            beams[0].selected,
            beams[1].selected,
            beams[2].selected,
            beams[3].selected,
            beams[4].selected,
            beams[5].selected
        )
    }

    internal suspend fun selectDeviceAfterDelay(device: MapiDevice) {
        delay(2000L)
        // cache the current map
        val mapStateList = deviceStore.getDevices().toMutableMap()
        // unselect all devices
        mapStateList.values.toList().map {
            it.selected = false
            it.connected = false
        }
        // select current device
        device.selected = true
        device.connected = true
        // The device is stored under its own id, so it replaces the old entry or is added if
        // absent; the map is written back only after all flags are set.
        mapStateList[device.id] = device
        deviceStore.setDevices(mapStateList)
    }

}
