/*
 * Supplies the paired devices as a stream of lists.
 */
package app.pairing

import app.headset.RogerDevice
import kotlinx.coroutines.flow.Flow

/** The paired devices, as the connection sees them. */
interface PairedDevicesSource {
    fun getPairedDevices(): Flow<List<RogerDevice>>
}
