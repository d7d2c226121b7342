/*
 * Asks the BluetoothConnector on every call whether Bluetooth is on; nothing is cached, so each
 * answer reflects the current state.
 */
package app.observers;

import app.connectivity.BluetoothConnector;

/**
 * Whether the phone's Bluetooth is on.
 */
public final class BluetoothState {
    public final BluetoothConnector connector;

    public BluetoothState(BluetoothConnector connector) {
        this.connector = connector;
    }

    public boolean isEnabled() {
        return connector.isBluetoothEnabled();
    }
}
