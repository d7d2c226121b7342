/*
 * Reads the stored device map once per call and, on the connection path, one list of device
 * statuses, then emits a single list built from them.
 */
package device.repository

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored devices; when a connection is available, each device's connected
 * flag is taken from the matching device status reported by the connection.
 */
class PairedDevicesCoroutine(
    private val repository: DeviceRepositoryImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<List<MapiDevice>>) {
        // The branch is chosen by preferences.isRealDeviceFlow().
        val merged: List<MapiDevice> = if (repository.preferences.isRealDeviceFlow()) {
            val stored = repository.deviceStore.getDevices()
            val connected = repository.connection.getConnectedDevices()
            // Each stored device yields a new MapiDevice that copies every field except connected,
            // so this code leaves the stored objects unchanged.
            stored.map { (_, base) ->
                val status = connected.firstOrNull { it.deviceId == base.id }
                // A device whose id has no status in the connected list gets connected = false; if
                // several statuses share an id, the first one wins.
                MapiDevice(
                    id = base.id,
                    name = base.name,
                    selected = base.selected,
                    connected = status?.connectionStatus ?: false,
                    customMode1Name = base.customMode1Name,
                    customMode2Name = base.customMode2Name,
                    hasCustomMode1 = base.hasCustomMode1,
                    hasCustomMode2 = base.hasCustomMode2,
                    pairDate = base.pairDate,
                    lastShownFirmwareUpdate = base.lastShownFirmwareUpdate,
                )
            }
        } else {
            // Without a connection, the stored objects themselves are emitted with their stored
            // connected flag.
            repository.deviceStore.getDevices().entries.map { it.value }
        }
        // Emits exactly once; an empty store gives an empty list.
        collector.emit(merged)
    }
}
