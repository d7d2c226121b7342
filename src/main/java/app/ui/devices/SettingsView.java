/*
 * Router contract for the settings screen: opening a device's details, going to the add-device
 * screen, and showing a connection error.
 */
package app.ui.devices;

import app.injection.BaseView;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

public interface SettingsView extends BaseView {
    void showDeviceDetails(MapiDevice device);

    void navigateToAddDevice();

    void showConnectionError();
}
