/*
 * Shows a text as a short snackbar. @JvmStatic lets Java call show statically, and requireView
 * throws when the fragment has no view.
 */
package messages

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Messages for the user, shown at the bottom of the screen the user is on. */
object UserMessages {
    @JvmStatic
    fun show(fragment: Fragment, message: String) = Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show()
}
