/*
 * The navigation actions the presenter's host provides: adding a new device, going back, and
 * asking to confirm forgetting.
 */
package app.torderia;

import app.injection.BaseView;

public interface RogerNavigator extends BaseView {
    void toAddNewDevice();

    void navigateBack();

    void showForgetConfirmation();
}
