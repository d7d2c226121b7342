package device.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs with the device through the connection when one is available; otherwise hands
 * the device to the repository.
 */
class PairWithDeviceCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val device: MapiDevice,
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        if (repository.preferences.isRealDeviceFlow()) {
            repository.connection.awaitState(device.id)
        } else {
            // Without a connection the repository handles selection; the emit waits until it
            // returns.
            repository.selectDeviceAfterDelay(device)
        }
        collector.emit(Unit)
    }
}
