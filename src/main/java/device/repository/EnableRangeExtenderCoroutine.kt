/*
 * Passes two flags for one device to the connection's setFlags, then emits one Unit to signal
 * completion to the collecting flow.
 */
package device.repository

import kotlinx.coroutines.flow.FlowCollector

/** Toggles range extension on the device. */
class EnableRangeExtenderCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val enabled: Boolean,
    private val extended: Boolean,
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Arguments go in constructor order: enabled first, then extended.
        repository.connection.setFlags(deviceId, enabled, extended)
        collector.emit(Unit)
    }
}
