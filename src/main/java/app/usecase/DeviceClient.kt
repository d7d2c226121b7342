/*
 * Adapts one DeviceRepositoryImpl to the many interfaces the screens use, so several methods are
 * aliases of one another. Connection streams all come from observeConnection, state streams from
 * getDeviceState, and each mode change builds an action over the repository and invokes it at
 * once. The streams are cold: each does its repository work only when collected, and again on
 * every collection.
 */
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
import app.headset.BatteryState
import app.model.DeviceMode
import device.model.Beam
import device.repository.ConnectDeviceCoroutine
import device.repository.SetBeamsAction
import device.repository.SwitchToAutoAction
import device.repository.SwitchToCustomAction
import device.repository.SwitchToPointingAction
import device.repository.SwitchToPresenterAction
import device.repository.SwitchToTableAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The operations on one device that the screens start, over the device repository. The kind is the
 * role the injector built it for; every role works on the same repository.
 */
class DeviceClient(override val repository: DeviceRepositoryImpl, @JvmField val kind: Int) : PairingRepository, ConnectionTracker,
    BeamInteractor, ModeRepository, ServiceHolder, app.interactor.DeviceInteractor,
    app.domain.DeviceInteractor {

    /**
     * Wrapped in flow, so repository.connection is read at collection time, not when this is
     * called. The cast treats the connection's values as DeviceIdHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeConnection(id: String): Flow<DeviceIdHolder> = flow {
        emitAll(repository.connection.observeConnection(id) as Flow<DeviceIdHolder>)
    }

    /**
     * connectionState, observeState and connectionStates are all this same stream under the names
     * their interfaces require.
     */
    override fun connectionState(id: String): Flow<DeviceIdHolder> = observeConnection(id)

    override fun observeState(id: String): Flow<DeviceIdHolder> = observeConnection(id)

    /**
     * The cast only changes the declared type; items pass through exactly as getDeviceState emits
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeConfig(id: String): Flow<RogerDeviceState> = getDeviceState(id) as Flow<RogerDeviceState>

    /**
     * Returns the same repository every other method works on.
     */
    override fun getDeviceRepository(): DeviceRepository = repository

    /**
     * Builds a MapiDevice from the id alone, used as both id and name with both flags false, and
     * runs PairWithDeviceCoroutine against this flow's collector. Every Unit it emits becomes
     * ConnectedDeviceId(id), so the caller sees the id it passed.
     */
    override fun pair(id: String): Flow<DeviceIdHolder> =
        flow<Unit> { PairWithDeviceCoroutine(repository, MapiDevice(id, id, false, false))(this) }
            .map { ConnectedDeviceId(id) }

    /**
     * Emits once, after selectDeviceAfterDelay returns, so a collector knows the device has been
     * stored.
     */
    override fun pair(device: MapiDevice): Flow<Unit> = flow {
        repository.selectDeviceAfterDelay(device)
        emit(Unit)
    }

    /**
     * The repository connection is read only on collection; the cast treats its values as
     * RogerDeviceState.
     */
    override fun getDeviceState(id: String): Flow<RogerDeviceState?> = flow {
        @Suppress("UNCHECKED_CAST")
        emitAll(repository.connection.observeDevice(id) as Flow<RogerDeviceState>)
    }

    /**
     * ReadDeviceInformationCoroutine emits into this flow's collector, and the cast exposes those
     * values as product ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDevice(id: String): Flow<RogerProductId> =
        flow<Any?> { ReadDeviceInformationCoroutine(repository, id)(this) } as Flow<RogerProductId>

    /**
     * Emits whatever ConnectDeviceCoroutine emits; nothing connects until the flow is collected.
     */
    override fun connect(device: MapiDevice): Flow<Unit> = flow { ConnectDeviceCoroutine(repository, device)(this) }

    /**
     * Marks only the stored device whose id matches as selected, clears the flag on every other,
     * and writes the whole map back. For example, with A selected and B stored, selecting B leaves
     * A false and B true; if no id matches, all end up unselected. apply changes the stored
     * objects in place before setDevices.
     */
    override fun select(device: MapiDevice) {
        repository.deviceStore.setDevices(repository.deviceStore.getDevices().mapValues { (id, stored) -> stored.apply { selected = id == device.id } })
    }

    /**
     * filterNotNull drops the null states getDeviceState can emit.
     */
    override fun deviceStates(id: String): Flow<RogerDeviceState> = getDeviceState(id).filterNotNull()

    /**
     * The same stream as getDevice, under the name the interface requires.
     */
    override fun productId(id: String): Flow<RogerProductId> = getDevice(id)

    override fun connectionStates(id: String): Flow<DeviceIdHolder> = observeConnection(id)

    @Suppress("UNCHECKED_CAST")
    override fun batteryLevel(id: String): Flow<BatteryState> = flow {
        emitAll(repository.connection.observeState(id) as Flow<BatteryState>)
    }

    /** The modes every microphone has, in the order their tabs show; custom modes follow from its state. */
    override fun availableModes(): Flow<List<DeviceMode>> = flowOf(
        listOf(DeviceMode.AutoMode(DeviceMode.TableMode), DeviceMode.TableMode, DeviceMode.PointingMode, DeviceMode.PresenterMode)
    )

    /**
     * Each mode setter builds its action for this device and invokes it at once, passing syncMode
     * through unchanged.
     */
    override fun setAutoMode(id: String, syncMode: Boolean) = SwitchToAutoAction(repository, id, syncMode)()

    override fun setPresenterMode(id: String, syncMode: Boolean) = SwitchToPresenterAction(repository, id, syncMode)()

    override fun setPointingMode(id: String, syncMode: Boolean) = SwitchToPointingAction(repository, id, syncMode)()

    /**
     * The boolean picks which saved custom slot to switch to; otherwise this works like the other
     * setters.
     */
    override fun setCustomMode(id: String, first: Boolean, syncMode: Boolean) =
        SwitchToCustomAction(repository, id, first, syncMode)()

    override fun setTableMode(id: String, syncMode: Boolean) = SwitchToTableAction(repository, id, syncMode)()

    /**
     * Sends a full set of six beams, indexes 0 to 5, all switched on, so no sector stays off
     * whatever was set before.
     */
    override fun enableAllSectors(id: String) = SetBeamsAction(repository, id, List(6) { Beam(it, true) })()
}
