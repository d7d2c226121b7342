/*
 * Each show call sets one screen state and the last two methods are requests; failures arrive
 * through the inherited ErrorHandler.
 */
package permission;

import app.injection.ErrorHandler;

/** The Bluetooth permission screen's states and the requests it makes of the system. */
public interface BluetoothPermissionView extends ErrorHandler {
    void showBluetoothDisabledActivate();

    void showBluetoothDisabled();

    void showLocationPermission();

    void showActivating();

    void showBluetoothActivated();

    void enableBluetooth();

    void requestBluetoothPermissions();
}
