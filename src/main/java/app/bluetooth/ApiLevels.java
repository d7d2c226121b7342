/*
 * Reports whether the device runs Android API level Tiramisu or newer.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.os.Build;

@SuppressLint({"AnnotateVersionCheck"})
public final class ApiLevels {
    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
