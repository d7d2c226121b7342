package app.firmware

/** The firmware of the connected device, as the home screen records and reads it. */
interface FirmwareInteractor {
    /** Records the firmware revision read from the device. */
    fun setProductId(revision: String)

    /** Whether a selected mode is shown before the device reports it. */
    fun showsModeImmediately(): Boolean

    /** Whether the device supports custom modes. */
    fun hasCustomMode(): Boolean
}
