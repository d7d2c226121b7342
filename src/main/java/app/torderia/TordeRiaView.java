/*
 * The view contract the configuration presenter drives: the device name, two feature switches,
 * extended-feature visibility, the rename error, and messages by resource id.
 */
package app.torderia;

import app.injection.ErrorHandler;

public interface TordeRiaView extends ErrorHandler {
    void setDeviceName(String deviceName);

    void setMultibeamEnabled(boolean enabled);

    void showRenameError();

    void showMessage(int messageResId);

    void setRangeExtenderEnabled(boolean enabled);

    void setExtendedFeaturesVisible(boolean visible);
}
