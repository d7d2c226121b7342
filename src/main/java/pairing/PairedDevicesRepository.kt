/*
 * Adds getPairedDevices to DeviceStore as a default that just returns getDevices.
 */
package pairing

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.store.DeviceStore

/** The paired devices, kept by id: the debug screen reads them and stores its edited list. */
interface PairedDevicesRepository : DeviceStore {
    fun getPairedDevices(): Map<String, MapiDevice> = getDevices()
}
