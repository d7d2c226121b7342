/*
 * Message that asks for a connection to a Bluetooth device and carries the callback to notify,
 * with equality over both. The callback arrives as a ConnectCallback but is kept and returned as a
 * PairingCallback, so getListener offers only that view.
 */
package app.headset;

import android.bluetooth.BluetoothDevice;
import ble.gatt.ConnectCallback;
import ble.gatt.PairingCallback;
import kotlin.jvm.internal.Intrinsics;

public final class Connection extends Message {
    public final BluetoothDevice device;
    public final PairingCallback listener;

    public Connection(BluetoothDevice device, ConnectCallback listener) {
        super();
        this.device = device;
        this.listener = listener;
    }

    public final BluetoothDevice getDevice() {
        return device;
    }

    public final PairingCallback getListener() {
        return listener;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Connection)) {
            return false;
        }
        // Both fields use a null-safe comparison, so equality for the device is whatever
        // BluetoothDevice.equals defines.
        if (!Intrinsics.areEqual(device, ((Connection)object).device)) {
            return false;
        }
        return Intrinsics.areEqual(listener, ((Connection)object).listener);
    }

    @Override
    public final int hashCode() {
        // Needs both fields to be non-null, although equals tolerates nulls.
        return device.hashCode() * 31 + listener.hashCode();
    }

    @Override
    public final String toString() {
        return "Connection(device=" + device + ", listener=" + listener + ')';
    }
}
