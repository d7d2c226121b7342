/*
 * Supplies device states as a flow that callers collect for updates.
 */
package app.control

import app.headset.RogerDeviceState
import kotlinx.coroutines.flow.Flow

/** The state of the selected device. */
interface StateSource {
    fun stateFlow(): Flow<RogerDeviceState>
}
