/*
 * Plain value types bundling what the presenter-mode screen draws: a tint colour with its alpha,
 * and two drawable ids. Being data classes, equal states compare equal.
 */
package app.ralravio

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** How the presenter-mode screen shows the microphone: the direction image's colour and the icons. */
data class StatusUiModel(val colorState: ColorState, @DrawableRes val micIcon: Int, @DrawableRes val statusIcon: Int) {
    data class ColorState(val tintColor: TintColor, val alphaValue: Float)

    data class TintColor(@ColorRes val res: Int) {
        /**
         * Resolves the resource to a colour int only when it is drawn, since that needs a Context;
         * ContextCompat handles the difference between API levels.
         */
        fun getColor(ctx: Context): Int = ContextCompat.getColor(ctx, res)
    }
}
