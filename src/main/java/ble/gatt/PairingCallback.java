/*
 * Reports how a connection attempt ended: failure, or the connected device with its GattClient.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;

public interface PairingCallback {
    void onFailure();

    void onConnected(BluetoothDevice device, GattClient connection);
}
