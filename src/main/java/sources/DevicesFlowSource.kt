/*
 * Both calls return flows of whole device lists, so a collector sees the full list each time, not
 * single changes.
 */
package sources

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.Flow

/** The paired devices, and forgetting one of them. */
interface DevicesFlowSource : DeviceSource {
    fun observeDevices(): Flow<List<MapiDevice>>

    /** Forgets the device; emits the paired devices left. */
    fun forgetDevice(device: MapiDevice): Flow<List<MapiDevice>>
}
