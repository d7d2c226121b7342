/*
 * Reads paired devices from the repository through PairedDevicesCoroutine and tracks the selected
 * device in the store's id-keyed map. The selected-device flows start from that map and then
 * switch to the repository connection's stream for that device's id. forgetDevice chains a fresh
 * read of the paired list after the forget coroutine. Every flow here is cold and repeats its work
 * on each collection.
 */
package app.usecase

import app.common.ValueHolder
import app.headset.RogerDevice
import app.control.RalraVioStateSource
import app.headset.RogerDeviceState
import app.pairing.PairedDevicesSource
import device.interactor.DeviceProviderImpl
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.ForgetDeviceCoroutine
import sources.DevicesFlowSource
import device.repository.DeviceRepositoryImpl
import device.repository.PairedDevicesCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The paired devices and the selected one, over the device repository and the device store.
 */
class DeviceHelper(@JvmField val repository: DeviceRepositoryImpl, @JvmField val store: ValueHolder) : PairedDevicesSource, DevicesFlowSource,
    DeviceProviderImpl, app.repository.DeviceRepository, RalraVioStateSource, app.domain.LocalDeviceRepository {

    /** The device selected on this phone, while there is one. */
    private fun selected(): MapiDevice? = store.getDevices().values.firstOrNull { it.selected }

    /**
     * Emits at most once. When no stored device has selected set, the flow completes empty, so
     * getDeviceFlow and stateFlow then emit nothing.
     */
    override fun deviceFlow(): Flow<MapiDevice> = flow { selected()?.let { emit(it) } }

    @Suppress("UNCHECKED_CAST")
    override fun getDeviceFlow(): Flow<RogerDeviceState> = deviceFlow().flatMapConcat {
        repository.connection.observeDevice(it.id) as Flow<RogerDeviceState>
    }

    override fun stateFlow(): Flow<RogerDeviceState> = getDeviceFlow()


    override fun devices(): Flow<List<MapiDevice>> = observeDevices()

    override fun updateDevice(device: MapiDevice) {
        // Adds or replaces by id: a device whose id is already stored overwrites the old entry,
        // and the whole map is written back to the store.
        store.setDevices(store.getDevices() + (device.id to device))
    }

    override fun observeDevices(): Flow<List<MapiDevice>> = flow { PairedDevicesCoroutine(repository)(this) }

    /**
     * For every Boolean the forget coroutine emits, the paired list is read again and the Boolean
     * itself is discarded. If it emits nothing, the resulting flow completes without a list.
     */
    override fun forgetDevice(device: MapiDevice): Flow<List<MapiDevice>> = flow<Boolean> {
        ForgetDeviceCoroutine(repository, device)(this)
    }.flatMapConcat { observeDevices() }

    /**
     * Same source as observeDevices, reduced to id, name and connected for each RogerDevice, with
     * list order kept.
     */
    override fun getPairedDevices(): Flow<List<RogerDevice>> =
        flow { PairedDevicesCoroutine(repository)(this) }
            .map { devices -> devices.map { RogerDevice(it.id, it.name, it.connected) } }
}
