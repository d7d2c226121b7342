package ble.gatt;

import lang.Intrinsics;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import device.repository.DeviceListener;

import logging.Log;

import core.Unit;

import app.headset.RogerDevice;

import function.ValueCallback;

/**
 * Turns each scan result into a RogerDevice and passes it to the callback.
 */
public final class ScanResultCallback extends ScanCallback {
    public final ValueCallback<RogerDevice, Unit> callback;
    public final RogerServiceImpl manager;

    public ScanResultCallback(RogerServiceImpl manager, DeviceListener listener) {
        this.manager=manager;
        this.callback=listener;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onScanResult(callbackType, result);
        // Nothing is reported without connect permission, since BluetoothDevice.getName needs it
        // on newer API levels.
        if(manager.hasConnectPermission()) {
            ScanRecord scanRecord = result.getScanRecord();
            String scanName;
            // The advertised name is preferred; otherwise the device's cached name is used, which
            // may be null.
            if (scanRecord == null || (scanName = scanRecord.getDeviceName()) == null) {
                scanName = result.getDevice().getName();
            }
            String id = result.getDevice().getAddress();
            Log.logInfo("Found device: " + scanName);
            // Repeated advertisements from one device reach the callback each time.
            callback.invoke(new RogerDevice(id, scanName, true));
        }
    }

}
