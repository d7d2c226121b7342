/*
 * When collected, hands both custom-mode flags for one device to the connection's setStatus, then
 * emits Unit without touching the device store.
 */
package device.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwitchToCustomAction(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val hasCustomMode1: Boolean,
    private val hasCustomMode2: Boolean
) {
    operator fun invoke(): Flow<Unit> =
        flow {
            repository.connection.setStatus(deviceId, hasCustomMode1, hasCustomMode2)
            emit(Unit)
        }
}
