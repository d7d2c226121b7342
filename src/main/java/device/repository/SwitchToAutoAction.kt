/*
 * When collected, passes the enabled flag for one device to the connection's setEnabled, then
 * emits Unit once the call returns.
 */
package device.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwitchToAutoAction(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val enabled: Boolean
) {
    operator fun invoke(): Flow<Unit> =
        flow {
            repository.connection.setEnabled(deviceId, enabled)
            emit(Unit)
        }
}
