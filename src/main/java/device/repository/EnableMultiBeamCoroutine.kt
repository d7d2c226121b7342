/*
 * Passes the stored mic mode and two flags for one device to the connection's connectDevice call,
 * then emits one Unit once that call returns.
 */
package device.repository

import app.headset.MicMode
import kotlinx.coroutines.flow.FlowCollector

class EnableMultiBeamCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val settings: MicMode,
    private val enabled: Boolean,
    private val retainState: Boolean,
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // The final argument is always false here.
        repository.connection.connectDevice(deviceId, settings, enabled, retainState, false)
        collector.emit(Unit)
    }
}
