/*
 * Closed set of modes, so a when over them can be exhaustive. Table, pointing and presenter are
 * singletons, while auto and custom carry data.
 */
package app.model

import java.io.Serializable

/** The microphone modes the home screen offers as tabs. */
sealed class DeviceMode : Serializable {
    /** The microphone picks the mode itself; the active one is shown. Any auto state is the Auto tab. */
    data class AutoMode(val activeMode: DeviceMode) : DeviceMode() {
        /**
         * Every AutoMode equals every other, whatever its active mode. For example,
         * AutoMode(TableMode) == AutoMode(PointingMode) is true, so a change of active mode within
         * auto is not a tab change.
         */
        override fun equals(other: Any?) = other is AutoMode

        /**
         * All AutoModes share the class's hash, which keeps hashCode consistent with the equals
         * above.
         */
        override fun hashCode() = AutoMode::class.hashCode()
    }

    object TableMode : DeviceMode()

    object PointingMode : DeviceMode()

    object PresenterMode : DeviceMode()

    /** A saved beam pattern, in slot 1 or 2. */
    data class CustomMode(val name: String, val index: Int) : DeviceMode() {
        /**
         * Only index 1 counts as first; 2 and any other value give false.
         */
        fun isFirst(): Boolean = index == 1
    }
}
