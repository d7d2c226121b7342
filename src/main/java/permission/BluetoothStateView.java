/*
 * Navigation half of the Bluetooth permission screen, kept apart from its states; it extends
 * BaseView rather than ErrorHandler.
 */
package permission;

import app.injection.BaseView;

/** Where the Bluetooth permission screen leads. */
public interface BluetoothStateView extends BaseView {
    void navigateUp();

    void openLocationSettings();

    void navigateToHome();

    void navigateToStartSearch();

    void showPermissionDenied();

    void openAppSettings();
}
