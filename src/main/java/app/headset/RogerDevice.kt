/*
 * A serializable headset record whose identity is its device ID alone. Two instances with the same
 * ID are equal and hash alike even when their names or connection statuses differ.
 */
package app.headset

import java.io.Serializable
import java.util.Objects

class RogerDevice(val deviceId: String, var deviceName: String, var connectionStatus: Boolean) :
    Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        val device = other as RogerDevice
        if (deviceId != device.deviceId) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(deviceId)
    }

    override fun toString() =
        "RogerDevice(id=$deviceId, name=$deviceName, connectionStatus=$connectionStatus)"
}
