/*
 * Router callback told that Bluetooth has been found enabled.
 */
package app.pairing;

import app.injection.BaseView;

public interface BluetoothEnabledView extends BaseView {
    void onBluetoothEnabled();
}
