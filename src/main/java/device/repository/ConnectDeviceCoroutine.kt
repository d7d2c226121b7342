package device.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Connects to the device through the connection when one is available; otherwise only
 * updates the device's connected flag and waits briefly.
 */
class ConnectDeviceCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val device: MapiDevice,
) {

    /**
     * Emits once, only after the local wait or the connection's awaitDevice call returns.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        if (!repository.preferences.isRealDeviceFlow()) {
            // Without a connection the flag is set and stored: false only when nextSequence is 3,
            // true otherwise.
            device.connected = DeviceRepositoryImpl.nextSequence != 3
            repository.deviceStore.setDevices(repository.deviceStore.getDevices() + (device.id to device))
            delay(2_000L)
        } else {
            repository.connection.awaitDevice(device.id)
        }
        collector.emit(Unit)
    }
}
