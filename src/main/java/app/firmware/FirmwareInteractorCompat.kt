package app.firmware

import app.headset.RogerDeviceState
import device.repository.DeviceRepository

/** What the connected device's firmware supports, and the state it last applied. */
interface FirmwareInteractorCompat {
    /** Whether the firmware has the second range extender, which switches off differently. */
    fun isEnabled(): Boolean

    /** Records the state a change was applied to; returns it. */
    fun applyState(state: RogerDeviceState, repository: DeviceRepository): Any
}
