/*
 * Turns mute requests arriving through three interfaces into one kind of cold flow. observeDevice
 * and muteFlow both delegate to setDeviceSource, whichever interface the caller holds.
 */
package app.usecase

import app.control.MuteControl
import app.repository.SettingsRepository
import device.interactor.DeviceInteractor
import device.repository.DeviceRepositoryImpl
import device.repository.MuteMicCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The commands the mode screens send to one device, over the device repository. The kind is the
 * role the injector built it for; every role works on the same repository.
 */
class DeviceCommand(override val repository: DeviceRepositoryImpl, @JvmField val kind: Int) :
    DeviceInteractor, SettingsRepository, MuteControl {

    /**
     * Nothing runs until the flow is collected. Each collection builds a fresh MuteMicCoroutine
     * and invokes it with this flow's collector, so collecting twice sends the request twice.
     */
    override fun setDeviceSource(id: String, muted: Boolean): Flow<Unit> = flow { MuteMicCoroutine(repository, muted, id)(this) }

    override fun observeDevice(id: String, muted: Boolean): Flow<Unit> = setDeviceSource(id, muted)

    override fun muteFlow(id: String, muted: Boolean): Flow<Unit> = setDeviceSource(id, muted)
}
