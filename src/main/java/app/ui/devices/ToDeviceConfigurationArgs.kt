/*
 * Navigation directions that carry one device to the configuration destination, packing it into
 * the arguments bundle under the key "device".
 */
package app.ui.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import java.io.Serializable

data class ToDeviceConfigurationArgs(val device: MapiDevice) : NavDirections {
    override fun getActionId(): Int = R.id.toDeviceConfiguration

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle = Bundle().also {
            // Parcelable is tested first, so a type implementing both interfaces is stored as a
            // Parcelable; a type implementing neither makes getArguments throw instead of
            // returning a bundle.
            when {
                Parcelable::class.java.isAssignableFrom(MapiDevice::class.java) ->
                    it.putParcelable("device", this.device as Parcelable)
                Serializable::class.java.isAssignableFrom(MapiDevice::class.java) ->
                    it.putSerializable("device", this.device as Serializable)
                else -> throw UnsupportedOperationException(
                    MapiDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    /**
     * The string uses the action name, not the class name.
     */
    override fun toString() = "ToDeviceConfiguration(device=$device)"
}
