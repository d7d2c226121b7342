/*
 * Turns the outcome of a connection attempt for one BluetoothDevice into the resumption of a
 * suspended Kotlin coroutine, keeping the manager's activeConnections map in step. On failure the
 * device's entry is removed and the continuation resumes with a ConnectException. On success the
 * connection is recorded and the continuation resumes with Unit.
 */
package ble.gatt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;

import java.net.ConnectException;

import logging.Logger;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import bridator.RogerServiceImp;

    public final class ConnectCallback implements PairingCallback {
        public final RogerServiceImp manager;
        public final CancellableContinuation<Unit> continuation;
        public final BluetoothDevice device;

        public ConnectCallback(RogerServiceImp manager, CancellableContinuation<Unit> continuation, BluetoothDevice device) {
            this.manager = manager;
            this.continuation = continuation;
            this.device = device;
        }

        @Override
        public void onFailure() {
            Logger.debug("Connection attempt failed");
            // The entry is removed before the resume, so the coroutine's failure path starts with
            // it already gone.
            manager.activeConnections.remove(device);
            // isActive is false once the continuation was cancelled or already resumed, and the
            // resume is then skipped.
            if (continuation.isActive()) continuation.resumeWith(ResultKt.createFailure(new ConnectException("Could not connect")));
        }

        @Override
        public void onConnected(BluetoothDevice connectedDevice, GattClient connection) {
            Intrinsics.checkNotNullParameter(connection, "rogerGattConnection");
            Logger.debug("Connected to " + connectedDevice.getAddress() + " adding to connections map");
            // putIfAbsent keeps a connection already stored for this device rather than replacing
            // it with the new one.
            manager.activeConnections.putIfAbsent(connectedDevice, connection);
            Unit unit = Unit.INSTANCE;
            if (continuation.isActive()) continuation.resumeWith(unit);
        }
    }
