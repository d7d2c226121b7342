/*
 * Checks the running SDK level against Android 12.
 */
package app.eventloop;

import android.os.Build;

import buildversion.BuildVersionInteractor;

/**
 * The Android version the app runs on.
 */
public class BuildInfo implements BuildVersionInteractor {
    /** Android 12 (API 31) brought the runtime Bluetooth scan and connect permissions. */
    @Override
    public boolean isAndroid12OrHigher() {
        // VERSION_CODES.S is 31, so API 30 gives false and keeps the location-permission path.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
