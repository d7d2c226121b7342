/*
 * Handles the value PairingReceiver reports for a GattClient's bond attempt. The bond receiver is
 * unregistered on every call, and a value that is not a Result.Failure counts as success and needs
 * nothing more. On failure, the client's bondListener is told and cleared, a DisconnectedDeviceId
 * for the device is emitted on connectionEvents, and queued and current operations are dropped.
 */
package ble.gatt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.bluetooth.BluetoothDevice;

import logging.Logger;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.headset.DeviceIdHolder;

import app.headset.DisconnectedDeviceId;

import kotlin.jvm.functions.Function1;

public final class PairingResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final GattClient connection;
    public final BluetoothDevice device;

    public PairingResultHandler(BluetoothDevice device, GattClient connection) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.connection = connection;
        this.device = device;
    }

    @Override
    public final Unit invoke(Object result) {
        Object value = result;

        connection.unregisterBondReceiver();
        boolean success = !(value instanceof Result.Failure);
        Logger.debug(success ? "Pairing success!" : "Pairing failed!");
        if (!success) {
            GattClient client = this.connection;
            PairingCallback listener = client.bondListener;
            if (listener != null) {
                listener.onFailure();
                Logger.debug("failed to establish proper connection");
            }

            this.connection.bondListener = null;
            MutableSharedFlow<DeviceIdHolder> events = this.connection.connectionEvents;
            String address = this.device.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "device.address");
            // tryEmit does not suspend; if the shared flow cannot take the value at once it
            // returns false and the event is lost.
            events.tryEmit(new DisconnectedDeviceId(address));
            this.connection.operationQueue.clear(); // ← vynuluj frontu operací
            GattClient current = this.connection;
            current.currentOperation = null;
        }

        return Unit.INSTANCE;
    }
}
