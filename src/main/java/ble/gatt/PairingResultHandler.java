package ble.gatt;

import lang.Intrinsics;
import lang.Lambda;

import android.bluetooth.BluetoothDevice;

import logging.Log;

import core.Result;
import core.Unit;

import flow.MutableEventFlow;

import app.headset.DisconnectedDeviceId;

import function.ValueCallback;

/**
 * Handles the single result of a bond attempt on a GattClient.
 */
public final class PairingResultHandler extends Lambda implements ValueCallback {
    public final GattClient connection;
    public final BluetoothDevice device;

    public PairingResultHandler(BluetoothDevice device, GattClient connection) {
        super(1);
        this.connection = connection;
        this.device = device;
    }

    @Override
    public final Object invoke(Object result) {
        Object value = ((Result) result).value;

        // Unregisters first, so later bond broadcasts cannot call back after this result.
        connection.unregisterBondReceiver();
        boolean success = !(value instanceof Result.Failure);
        Log.logInfo(success ? "Pairing success!" : "Pairing failed!");
        if (!success) {
            // The bond listener hears of the failure at most once, because it is cleared right
            // after.
            GattClient client = this.connection;
            PairingCallback listener = client.bondListener;
            if (listener != null) {
                listener.onFailure();
                Log.logInfo("failed to establish proper connection");
            }

            this.connection.bondListener = null;
            MutableEventFlow events = this.connection.connectionEvents;
            String address = this.device.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "device.address");
            // Failure also clears the operation queue and the current operation. A success leaves
            // both, and the bond listener, in place.
            events.emit((Object) (new DisconnectedDeviceId(address)));
            this.connection.operationQueue.clear(); // ← vynuluj frontu operací
            GattClient current = this.connection;
            current.currentOperation = null;
        }

        return Unit.INSTANCE;
    }
}
