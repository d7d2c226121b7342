package device.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ForgetDeviceCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val device: MapiDevice,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        delay(500L)
        // Mock devices have no Bluetooth address and no connection to drop.
        if (repository.preferences.isRealDeviceFlow()) repository.connection.removeDevice(device.id)
        val devices = repository.deviceStore.getDevices().toMutableMap()
        // The store is saved only when the id was present; an unknown id emits false and changes
        // nothing.
        val removed = devices.remove(device.id) != null
        if (removed) {
            if (device.selected) {
                // The most recently paired remaining device becomes the selected one.
                val newest = devices.values.maxByOrNull { it.pairDate }
                // With no devices left, nothing is selected.
                newest?.selected = true
            }
            repository.deviceStore.setDevices(devices)
        }
        collector.emit(removed)
    }
}
