/*
 * View side that renders the device list and an add-button flag, with error handling inherited
 * from ErrorHandler.
 */
package app.ui.devices;

import app.injection.ErrorHandler;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.List;

public interface DeviceListView extends ErrorHandler {
    void showDevices(List<MapiDevice> devices, boolean showAddButton);
}
