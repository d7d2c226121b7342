/*
 * Saves a beam layout into one of a device's two custom-mode slots: the stored flags choose the
 * slot, the beams go to the connection, and the slot's flag and name are written back to the store
 * before one emit.
 */
package device.repository

import device.model.Beam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveCustomModeAction(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val beams: List<Beam>,
    private val customModeName: String
) {
    operator fun invoke(): Flow<Unit> =
        flow {
            val mapState = repository.deviceStore.getDevices().toMutableMap()
            val listDeviceCustomModes = mapState[deviceId]?.let {
                listOf(it.hasCustomMode1, it.hasCustomMode2)
            }

            // Flags (false,false) fill slot 1 via updateDevice; (true, either) fill slot 2 via
            // replaceDevice, so slot 2 is overwritten when both are used; (false,true) fill slot
            // 1. An unknown deviceId gives null and matches no branch, yet the map is still
            // written back.
            if (listDeviceCustomModes?.none { it } == true) {
                repository.connection.updateDevice(deviceId, repository.toBeamConfig(beams))
                mapState[deviceId]?.hasCustomMode1 = true
                mapState[deviceId]?.customMode1Name = customModeName
            } else if (listDeviceCustomModes?.get(0) == true) {
                repository.connection.replaceDevice(deviceId, repository.toBeamConfig(beams))
                mapState[deviceId]?.hasCustomMode2 = true
                mapState[deviceId]?.customMode2Name = customModeName
            } else if (listDeviceCustomModes?.get(1) == true) {
                repository.connection.updateDevice(deviceId, repository.toBeamConfig(beams))
                mapState[deviceId]?.hasCustomMode1 = true
                mapState[deviceId]?.customMode1Name = customModeName
            }
            repository.deviceStore.setDevices(mapState)
            emit(Unit)
        }
}
