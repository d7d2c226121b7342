/*
 * Reads the map and sets a whole new one, each in a single call.
 */
package device.store

import com.galvemex.roger.myrogermic.model.entity.MapiDevice

/**
 * The paired devices, by id.
 */
interface DeviceStore {
    fun getDevices(): Map<String, MapiDevice>

    fun setDevices(devices: Map<String, MapiDevice>)
}
