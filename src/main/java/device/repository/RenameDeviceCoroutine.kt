/*
 * Renames the stored device with the given device's id and emits whether that id was found.
 */
package device.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.FlowCollector

class RenameDeviceCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val device: MapiDevice,
    private val name: String,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val devices = repository.deviceStore.getDevices().toMutableMap()
        val updated = devices[device.id]
        val succeeded = updated != null
        if (updated != null) {
            // The name is set on the object held in the copied map, and that map is what gets
            // stored.
            updated.name = name
        }
        if (succeeded) {
            // The map is written back only when the id was present, so a missing id leaves the
            // store untouched and emits false.
            repository.deviceStore.setDevices(devices)
        }
        collector.emit(succeeded)
    }
}
