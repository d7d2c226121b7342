/*
 * Extends DeviceActions with observeDevice, which takes the same id and muted arguments.
 */
package device.interactor

import domain.DeviceActions
import kotlinx.coroutines.flow.Flow

/** Mutes or unmutes one device's microphone. */
interface DeviceInteractor : DeviceActions {
    fun observeDevice(id: String, muted: Boolean): Flow<Unit>
}
