/*
 * Navigation targets the pairing presenter calls on its router; each one moves the app to another
 * screen or closes pairing.
 */
package app.pairing;

import app.injection.BaseView;

/** Where the pairing screen leads. */
public interface PairingPresenterView extends BaseView {
    void finishPairing();

    void navigateToSearch();

    void navigateToHome();

    void navigateToMultipleDevicePaired();

    void navigateBack();
}
