package app.session

import app.headset.RogerDeviceState
import device.repository.DeviceRepository

/**
 * The firmware of the device connected in this session: its revision once read, and the device
 * state the last change was applied to.
 */
class SessionStoreImpl : SessionStore {
    var revision: String? = null
    var appliedState: RogerDeviceState? = null

    override fun isEnabled(): Boolean = revision != null

    override fun applyState(state: RogerDeviceState, repository: DeviceRepository): Any {
        appliedState = state
        return state
    }
}
