/*
 * Navigation action to the toSaveMode destination that carries the selected BeamsArgs and packs
 * them into a Bundle under selectedBeams when asked.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.ui.home.modes.table.BeamsArgs
import java.io.Serializable

class ToSaveModeAction(
    val selectedBeams: BeamsArgs
) : androidx.navigation.NavDirections {
    private val actionId: Int = R.id.toSaveMode

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a BeamsArgs that implements both is stored
        // as Parcelable, and one that implements neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(BeamsArgs::class.java)) {
            result.putParcelable("selectedBeams", this.selectedBeams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeamsArgs::class.java)) {
            result.putSerializable("selectedBeams", this.selectedBeams as Serializable)
        } else {
            throw UnsupportedOperationException(BeamsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSaveModeAction) return false

        // Two actions are equal when their BeamsArgs are equal by value, and hashCode uses the
        // same field, so equal actions hash alike.
        if (selectedBeams != other.selectedBeams) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedBeams.hashCode()
    }

    override fun toString(): String {
        return "ToSaveMode(selectedBeams=$selectedBeams)"
    }
}
