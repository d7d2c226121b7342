/*
 * Declares a single yes-or-no check over the multibeam flag, the beam list, and the pending and
 * autoMode states.
 */
package device.firmware

import device.model.Beam

/** What the connected device's firmware allows in table mode. */
interface FirmwareInteractorCompat {
    fun isBeamTriggerAllowed(multiBeamEnabled: Boolean, beams: List<Beam>, pending: Boolean, autoMode: Boolean): Boolean
}
