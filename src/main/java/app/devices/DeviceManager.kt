/*
 * Returns the devices as a Kotlin Map, read-only through this interface.
 */
package app.devices

import com.galvemex.roger.myrogermic.model.entity.MapiDevice

/** The paired devices known on this phone, by id. */
interface DeviceManager {
    fun getDevices(): Map<String, MapiDevice>
}
