/*
 * Maps the home header's numeric state to a colour resource id. Any value other than 1 or 2 gets
 * the alert colour, including 3 and unknown values.
 */
package app.home

import androidx.annotation.ColorRes
import com.galvemex.roger.myrogermic.R

/** The colour of the home header for its state: 1 connected, 2 connecting, 3 disconnected. */
object HeaderColors {
    @JvmStatic
    @ColorRes
    fun colorFor(headerState: Int): Int = when (headerState) {
        1 -> R.color.primary_green
        2 -> R.color.divider_color
        else -> R.color.alert_red
    }
}
