/*
 * Given a device id, returns a Flow of DeviceIdHolder events for that device.
 */
package sources

import app.headset.DeviceIdHolder
import kotlinx.coroutines.flow.Flow

/** The connection events of one device: connected or disconnected. */
interface ConnectionTracker {
    fun observeConnection(id: String): Flow<DeviceIdHolder>
}
