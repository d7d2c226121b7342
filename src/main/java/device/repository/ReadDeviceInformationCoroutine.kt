/*
 * Suspends on the connection's awaitConnection for one device id and emits that result, untyped,
 * as the flow's single value.
 */
package device.repository

import kotlinx.coroutines.flow.FlowCollector

class ReadDeviceInformationCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val base = repository.connection.awaitConnection(deviceId)
        collector.emit(base)
    }
}
