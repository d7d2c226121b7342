package device.repository

import kotlinx.coroutines.flow.FlowCollector

/** Requests that the device's microphone be muted (true) or unmuted (false). */
class MuteMicCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val muted: Boolean,
    private val deviceId: String,
) {

    /**
     * Emits once after the request returns; if it throws, nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        repository.connection.setPaired(deviceId, muted)
        collector.emit(Unit)
    }
}
