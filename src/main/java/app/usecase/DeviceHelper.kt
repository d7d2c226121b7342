package app.usecase

import app.common.ValueHolder
import app.headset.RogerDevice
import app.pairing.PairedDevicesSource
import device.repository.DeviceRepositoryImpl
import device.repository.PairedDevicesCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The paired devices and the selected one, over the device repository and the device store.
 */
class DeviceHelper(@JvmField val repository: DeviceRepositoryImpl, @JvmField val store: ValueHolder) : PairedDevicesSource {

    override fun getPairedDevices(): Flow<List<RogerDevice>> =
        flow { PairedDevicesCoroutine(repository)(this) }
            .map { devices -> devices.map { RogerDevice(it.id, it.name, it.connected) } }
}
