/*
 * Keeps this session's firmware knowledge in memory. Once setProductId stores a revision,
 * isEnabled, showsModeImmediately and hasCustomMode all report true. applyState records the state
 * it is given and hands it back unchanged. Nothing is persisted, so a new instance knows nothing
 * until the revision is read again.
 */
package app.session

import app.headset.RogerDeviceState
import device.model.Beam
import device.repository.DeviceRepository

/**
 * The firmware of the device connected in this session: its revision once read, and the device
 * state the last change was applied to.
 */
class SessionStoreImpl : SessionStore, device.firmware.FirmwareInteractorCompat, app.firmware.FirmwareInteractor {
    /**
     * Null until setProductId runs; any non-null value counts as known.
     */
    var revision: String? = null
    /**
     * The state most recently passed to applyState, or null before the first call.
     */
    var appliedState: RogerDeviceState? = null

    /**
     * Only presence is checked, not the revision's value.
     */
    override fun isEnabled(): Boolean = revision != null

    override fun setProductId(revision: String) {
        this.revision = revision
    }

    /**
     * Both capabilities follow the same rule as isEnabled, so they switch on together once the
     * revision is known.
     */
    override fun showsModeImmediately(): Boolean = isEnabled()

    override fun hasCustomMode(): Boolean = isEnabled()

    /**
     * Stores the state and returns the same object, so the caller gets back exactly what it
     * passed.
     */
    override fun applyState(state: RogerDeviceState, repository: DeviceRepository): Any {
        appliedState = state
        return state
    }

    /** Beams can be switched one by one only with multibeam on, outside auto mode and no change pending. */
    override fun isBeamTriggerAllowed(multiBeamEnabled: Boolean, beams: List<Beam>, pending: Boolean, autoMode: Boolean): Boolean =
        multiBeamEnabled && !autoMode && !pending && beams.isNotEmpty()
}
