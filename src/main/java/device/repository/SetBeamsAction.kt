/*
 * When collected, sends a device's beams to the connection as six flags, then emits Unit; a list
 * with fewer than six beams throws inside the flow.
 */
package device.repository

import device.model.Beam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBeamsAction(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val beams: List<Beam>
) {
    operator fun invoke(): Flow<Unit> =
        flow {
            repository.connection.addDevice(deviceId, repository.toBeamConfig(beams))
            emit(Unit)
        }
}
