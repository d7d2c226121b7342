/*
 * Contract the home presenter uses to drive the home screen. It covers progress, device lists and
 * modes, status messages, toasts and a set of dialogs, plus the error callback inherited from
 * ErrorHandler. Every show...Dialog method takes a device name and a list of modes. Some also take
 * a selected or last active mode, and some take an isHidden flag.
 */
package app.home;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.List;
import java.util.Map;

import app.injection.ErrorHandler;
import app.model.DeviceMode;
import app.model.BatteryIndicator;

public interface HomeMvpView extends ErrorHandler {
    void hideProgress();

    void openDeviceSettings();

    void setMultibeamSupported(boolean supported);

    void showConfirmDialog(String name, List<? extends DeviceMode> modes, DeviceMode selectedMode, boolean isHidden);

    void showDeviceDetails(DeviceMode deviceMode);

    void showDeviceList(String deviceName, List<? extends DeviceMode> modes);

    void showDeviceMode(BatteryIndicator batteryIndicator, boolean usbConnected);

    void showDevices(List<MapiDevice> devices);

    void showEmptyState();

    void showForgetDialog(String name, List<? extends DeviceMode> modes);

    void showInfoDialog(String name, List<? extends DeviceMode> modes);

    /**
     * showMessage takes an int, while showToast takes ready-made text.
     */
    void showMessage(int message);

    void showPairDialog(String name, List<? extends DeviceMode> modes, DeviceMode lastActiveMode, boolean isHidden);

    void showReconnectDialog(String deviceName, List<? extends DeviceMode> modes);

    void showRemoveDialog(String name, List<? extends DeviceMode> modes);

    void showRenameDialog(String deviceName, List<? extends DeviceMode> modes);

    void showSelectDialog(String name, List<? extends DeviceMode> modes, boolean isHidden);

    /**
     * Takes a connection event code together with messages keyed by integer.
     */
    void showStatusMessages(int connectionEvent, Map<Integer, String> messages);

    void showSwitchDialog(String name, List<? extends DeviceMode> modes, DeviceMode selected);

    void showToast(String message);

    void showUnpairDialog(String deviceName, List<? extends DeviceMode> modes, DeviceMode lastActiveMode, boolean isHidden);

    void showUpdateDialog(String deviceName, List<? extends DeviceMode> modes);

    void showWarningDialog(String name, List<? extends DeviceMode> modes, boolean isHidden);
}
