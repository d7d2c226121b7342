/*
 * Adds to DeviceRepository a flow of the stored devices as a list, and an update of one device.
 */
package app.domain

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

/** The paired devices kept on this phone. */
interface LocalDeviceRepository : DeviceRepository {
    fun devices(): Flow<List<MapiDevice>>

    fun updateDevice(device: MapiDevice)
}
