/*
 * Navigation action that carries one AlertDialogArgs value to the forget-device confirmation
 * destination, packing it into a Bundle under the key dialogInfo and pairing it with a fixed
 * action id.
 */
package app.torderia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.AlertDialogArgs
import java.io.Serializable

data class ShowForgetDeviceConfirmation(val dialogInfo: AlertDialogArgs) : NavDirections {
    private val actionId: Int = R.id.showForgetDeviceConfirmation

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable; the test uses the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            bundle.putParcelable("dialogInfo", this.dialogInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            bundle.putSerializable("dialogInfo", this.dialogInfo as Serializable)
        } else {
            // Reached only when AlertDialogArgs implements neither interface, so every call then
            // fails instead of returning an empty bundle.
            throw UnsupportedOperationException(AlertDialogArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun getActionId(): Int = actionId
}
