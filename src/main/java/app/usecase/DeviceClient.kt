package app.usecase

import app.headset.ConnectedDeviceId
import app.headset.DeviceIdHolder
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import app.repository.ModeRepository
import app.repository.PairingRepository
import app.services.ServiceHolder
import device.interactor.BeamInteractor
import sources.ConnectionTracker
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.DeviceRepository
import device.repository.DeviceRepositoryImpl
import device.repository.PairWithDeviceCoroutine
import device.repository.ReadDeviceInformationCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The operations on one device that the screens start, over the device repository. The kind is the
 * role the injector built it for; every role works on the same repository.
 */
class DeviceClient(override val repository: DeviceRepositoryImpl, @JvmField val kind: Int) : PairingRepository, ConnectionTracker,
    BeamInteractor, ModeRepository, ServiceHolder, app.interactor.DeviceInteractor {

    @Suppress("UNCHECKED_CAST")
    override fun observeConnection(id: String): Flow<DeviceIdHolder> = flow {
        emitAll(repository.connection.observeConnection(id) as Flow<DeviceIdHolder>)
    }

    override fun connectionState(id: String): Flow<DeviceIdHolder> = observeConnection(id)

    override fun observeState(id: String): Flow<DeviceIdHolder> = observeConnection(id)

    @Suppress("UNCHECKED_CAST")
    override fun observeConfig(id: String): Flow<RogerDeviceState> = getDeviceState(id) as Flow<RogerDeviceState>

    override fun getDeviceRepository(): DeviceRepository = repository

    override fun pair(id: String): Flow<DeviceIdHolder> =
        flow<Unit> { PairWithDeviceCoroutine(repository, MapiDevice(id, id, false, false))(this) }
            .map { ConnectedDeviceId(id) }

    override fun pair(device: MapiDevice): Flow<Unit> = flow {
        repository.selectDeviceAfterDelay(device)
        emit(Unit)
    }

    override fun getDeviceState(id: String): Flow<RogerDeviceState?> = flow {
        @Suppress("UNCHECKED_CAST")
        emitAll(repository.connection.observeDevice(id) as Flow<RogerDeviceState>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDevice(id: String): Flow<RogerProductId> =
        flow<Any?> { ReadDeviceInformationCoroutine(repository, id)(this) } as Flow<RogerProductId>
}
