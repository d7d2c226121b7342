package app.home;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.List;
import java.util.Map;

import app.injection.ErrorHandler;
import app.model.DeviceMode;
import app.model.BatteryIndicator;

/**
 * View contract for the home screen, with errors reported through the inherited
 * ErrorHandler.onError. HomePresenter.getView() can return null, so the shown callers check for
 * null before calling it.
 */
public interface HomeMvpView extends ErrorHandler {
    void hideProgress();

    void openDeviceSettings();

    void setMultibeamSupported(boolean supported);

    /**
     * The dialog methods all take a String and a list of DeviceMode, and some also take a selected
     * mode or a flag.
     */
    void showConfirmDialog(String str, List<? extends DeviceMode> list, DeviceMode deviceMode, boolean z);

    void showDeviceDetails(DeviceMode deviceMode);

    void showDeviceList(String str, List<? extends DeviceMode> list);

    void showDeviceMode(BatteryIndicator batteryIndicator, boolean z);

    void showDevices(List<MapiDevice> list);

    void showEmptyState();

    void showForgetDialog(String str, List<? extends DeviceMode> list);

    void showInfoDialog(String str, List<? extends DeviceMode> list);

    void showMessage(int i);

    void showPairDialog(String str, List<? extends DeviceMode> list, DeviceMode deviceMode, boolean z);

    void showReconnectDialog(String str, List<? extends DeviceMode> list);

    void showRemoveDialog(String str, List<? extends DeviceMode> list);

    void showRenameDialog(String str, List<? extends DeviceMode> list);

    void showSelectDialog(String str, List<? extends DeviceMode> list, boolean z);

    void showStatusMessages(int i, Map<Integer, String> map);

    void showSwitchDialog(String str, List<? extends DeviceMode> list, DeviceMode deviceMode);

    void showToast(String str);

    void showUnpairDialog(String str, List<? extends DeviceMode> list, DeviceMode deviceMode, boolean z);

    void showUpdateDialog(String str, List<? extends DeviceMode> list);

    void showWarningDialog(String str, List<? extends DeviceMode> list, boolean z);
}
