/*
 * Combines the session's firmware knowledge with the time of the last dismissal to decide whether
 * the update banner stays out of sight.
 */
package app.firmware

import app.common.ValueHolder
import app.session.SessionStore
import java.util.concurrent.TimeUnit

/**
 * When the firmware-update banner is hidden: while the device's firmware revision is unknown, or
 * when the banner was dismissed fewer days ago than the reminder interval the holder gives.
 */
class FirmwareBannerPolicy(private val session: SessionStore, private val reminderDays: ValueHolder) {
    /**
     * A null time means the banner was never dismissed, so only the session check can hide it.
     * With a holder value of 7 and a dismissal 3 days ago, 3 days of milliseconds is under 7, so
     * it stays hidden. The holder's value must be an Int or the cast throws.
     */
    fun isHidden(lastShownFirmwareUpdate: Long?): Boolean =
        !session.isEnabled() || (lastShownFirmwareUpdate != null &&
            System.currentTimeMillis() - lastShownFirmwareUpdate < TimeUnit.DAYS.toMillis((reminderDays.value as Int).toLong()))
}
