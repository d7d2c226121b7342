package app.model

import androidx.annotation.DrawableRes

/** The battery level shown on the home screen and the progress drawable it is shown with. */
data class BatteryIndicator(val level: Int, @DrawableRes val drawableRes: Int)
