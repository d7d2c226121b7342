/*
 * Hides resource and permission access behind an interface; @StringRes makes lint flag ids that
 * are not string resources.
 */
package app.util

import androidx.annotation.StringRes

/** The app's strings and whether the Bluetooth permissions are granted. */
interface ResourcesHolder {
    fun getString(@StringRes id: Int): String

    fun hasBluetoothPermissions(): Boolean
}
