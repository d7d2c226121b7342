/*
 * Counts connection attempts and records when the latest one began. It also turns device details
 * and attempt figures into maps from string resource ids to text for analytics.
 */
package app.analytics

import app.headset.RogerProductId
import com.galvemex.roger.myrogermic.R

/**
 * Timings of the attempts to connect to a microphone, and the analytics parameters built from
 * them; parameter names are string resources.
 */
class HomeAnalytics {
    var attemptStartTime = 0L
    var attempts = 0
    var totalConnectionTime = 0L

    fun reset() {
        attemptStartTime = 0L
        attempts = 0
        totalConnectionTime = 0L
    }

    /**
     * Each call restarts the clock and adds one. After three calls, attempts is 3 and
     * attemptStartTime holds the third call's wall-clock milliseconds, until reset sets all three
     * back to zero.
     */
    fun onConnectAttempt() {
        attemptStartTime = System.currentTimeMillis()
        attempts++
    }

    companion object {
        @JvmStatic
        fun deviceParams(info: RogerProductId): Map<Int, String> = mapOf(
            R.string.manufacturer to info.manufacturerId,
            R.string.model_number to info.modelNumber,
            R.string.serial_number to info.serialNumber,
            R.string.hardware_revision to info.hardwareRevision,
            R.string.firmware_revision to info.firmwareRevision,
            R.string.software_revision to info.softwareRevision,
        )

        /**
         * Numbers become decimal strings, so a total of 4500 and 3 attempts give "4500" and "3".
         */
        @JvmStatic
        fun attemptParams(total: Long, attempts: Int, duration: Long, id: String): Map<Int, String> = mapOf(
            R.string.total_connection_time to total.toString(),
            R.string.connection_attempts to attempts.toString(),
            R.string.connection_duration to duration.toString(),
            R.string.connection_id to id,
        )
    }
}
