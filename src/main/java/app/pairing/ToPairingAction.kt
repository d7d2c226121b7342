/*
 * Navigation directions to the pairing destination that pass the chosen device as the "device"
 * argument. Two actions are equal when their devices are equal.
 */
package app.pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import java.io.Serializable

class ToPairingAction(val device: MapiDevice) : NavDirections {
    override fun getActionId(): Int = R.id.toPairing

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The checks are made on the MapiDevice class, so Parcelable wins when both interfaces
            // apply. When neither applies, building the arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MapiDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MapiDevice::class.java)) {
                    throw UnsupportedOperationException(MapiDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("device", this.device as Serializable)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPairingAction) return false
        if (device != other.device) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash follows the device so that it stays consistent with equals.
        return device.hashCode()
    }

    override fun toString(): String {
        return "ToPairing(device=$device)"
    }
}
