/*
 * Supplies the selected device as a stream.
 */
package app.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.Flow

/** The selected device. */
interface DeviceRepository {
    fun deviceFlow(): Flow<MapiDevice>
}
