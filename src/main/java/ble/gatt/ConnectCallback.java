package ble.gatt;

import result.ResultUtils;

import lang.Intrinsics;

import android.bluetooth.BluetoothDevice;

import java.net.ConnectException;

import logging.Log;

import core.Unit;

import cancellable.ResumableContinuation;
import cancellable.ResumableContinuationImpl;

    /**
     * Connects a PairingCallback outcome to the active-connection map and resumes the
     * continuation.
     */
    public final class ConnectCallback implements PairingCallback {
        public final RogerServiceImpl manager;
        public final ResumableContinuation<Unit> continuation;
        public final BluetoothDevice device;

        public ConnectCallback(RogerServiceImpl manager, ResumableContinuationImpl continuation, BluetoothDevice device) {
            this.manager = manager;
            this.continuation = continuation;
            this.device = device;
        }

        @Override
        public void onFailure() {
            Log.logInfo("Connection attempt failed");
            // The failed device is removed before resuming, so callers never see a stale entry.
            manager.activeConnections.remove(device);
            RogerServiceImpl.resumeIfActive(manager, continuation, ResultUtils.failure(new ConnectException("Could not connect")));
        }

        @Override
        public void onConnected(BluetoothDevice connectedDevice, GattClient connection) {
            Intrinsics.checkNotNullParameter(connection, "rogerGattConnection");
            Log.logInfo("Connected to " + connectedDevice.getAddress() + " adding to connections map");
            // putIfAbsent keeps any connection already stored for this device. The key is the
            // device that connected, not the device field.
            manager.activeConnections.putIfAbsent(connectedDevice, connection);
            Unit unit = Unit.INSTANCE;
            RogerServiceImpl.resumeIfActive(manager, continuation, unit);
        }
    }
