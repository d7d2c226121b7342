package permission;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The Bluetooth permission screen's argument: whether it was opened from the device settings. */
public final class BluetoothPermissionArgs implements NavArgs {
    public final boolean isFromRogerOnSettings;

    public BluetoothPermissionArgs(boolean isFromRogerOnSettings) {
        this.isFromRogerOnSettings = isFromRogerOnSettings;
    }

    public boolean isFromRogerOnSettings() {
        return isFromRogerOnSettings;
    }

    public static BluetoothPermissionArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BluetoothPermissionArgs.class.getClassLoader());
        return new BluetoothPermissionArgs(bundle.getBoolean("isFromRogerOnSettings", false));
    }
}
