/*
 * Navigation action to the showAlert destination that carries one AlertDialogArgs and packs it
 * into a Bundle when the navigator asks for its arguments.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.AlertDialogArgs
import java.io.Serializable

class ShowAlertAction(
    val dialogInfo: AlertDialogArgs
) : androidx.navigation.NavDirections {
    private val actionId: Int = R.id.showAlert

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs on the class at runtime: Parcelable is tried first, then
        // Serializable, and any other AlertDialogArgs type makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            result.putParcelable("dialogInfo", this.dialogInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            result.putSerializable("dialogInfo", this.dialogInfo as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAlertAction) return false

        if (dialogInfo !== other.dialogInfo) return false

        return true
    }

    /**
     * The hash depends only on dialogInfo, the single field that equals compares.
     */
    override fun hashCode(): Int {
        return dialogInfo.hashCode()
    }

    override fun toString(): String {
        return "ShowAlert(dialogInfo=$dialogInfo)"
    }
}
