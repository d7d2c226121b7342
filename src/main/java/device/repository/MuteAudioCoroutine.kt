package device.repository

import kotlinx.coroutines.flow.FlowCollector

/** Requests that audio from the device be muted (true) or audible (false). */
class MuteAudioCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val muted: Boolean,
    private val deviceId: String,
) : suspend (FlowCollector<Unit>) -> Unit {

    /**
     * Emits once after the request returns; a thrown exception ends the flow without emitting.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        repository.connection.setConnected(deviceId, muted)
        collector.emit(Unit)
    }
}
