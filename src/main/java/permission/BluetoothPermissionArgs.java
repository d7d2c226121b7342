/*
 * Wraps one flag, read from a navigation Bundle under the key isFromBoarding.
 */
package permission;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The Bluetooth permission screen's argument: whether it was opened from the onboarding. */
public final class BluetoothPermissionArgs implements NavArgs {
    public final boolean isFromBoarding;

    public BluetoothPermissionArgs(boolean isFromBoarding) {
        this.isFromBoarding = isFromBoarding;
    }

    public boolean isFromBoarding() {
        return isFromBoarding;
    }

    public static BluetoothPermissionArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BluetoothPermissionArgs.class.getClassLoader());
        // A missing key reads as false; a null bundle throws NullPointerException at
        // setClassLoader.
        return new BluetoothPermissionArgs(bundle.getBoolean("isFromBoarding", false));
    }
}
