/*
 * View contract for pairing problems: Bluetooth being off, and errors identified by an int.
 */
package app.pairing;

import app.injection.ErrorHandler;

public interface PairingView extends ErrorHandler {
    void onBluetoothDisabled();

    void showError(int i);
}
