/*
 * Supplies a device's connection holder as a stream, keyed by id.
 */
package app.repository

import app.headset.DeviceIdHolder
import kotlinx.coroutines.flow.Flow

/** Whether a device stays connected. */
interface ModeRepository {
    fun connectionState(id: String): Flow<DeviceIdHolder>
}
