/*
 * Screens the presenter's router can move the home view to, such as connecting, disconnected or
 * remote mode.
 */
package app.home;

import app.injection.BaseView;

public interface HomeViewActions extends BaseView {
    void showConnecting();

    void showCustomMode();

    void showDisconnected();

    void showTableModeWizard();

    void showPairingRequired();

    void showRemoteMode();
}
