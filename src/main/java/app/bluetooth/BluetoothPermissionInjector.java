/*
 * Hands the Bluetooth permission fragment its dependencies, one call per fragment.
 */
package app.bluetooth;

import com.galvemex.roger.myrogermic.ui.permission.BluetoothPermissionFragment;

public interface BluetoothPermissionInjector {
    void injectBluetoothPermissionFragment(BluetoothPermissionFragment fragment);
}
