/*
 * Converts BLE scan results into RogerDevice values and passes each one to a listener, but only
 * while the manager reports the connect permission. The device address serves as the id.
 */
package ble.gatt;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import device.repository.DeviceListener;

import logging.Logger;

import kotlin.Unit;

import app.headset.RogerDevice;

import kotlin.jvm.functions.Function1;

import bridator.RogerServiceImp;

public final class ScanResultCallback extends ScanCallback {
    public final Function1<RogerDevice, Unit> callback;
    public final RogerServiceImp manager;

    public ScanResultCallback(RogerServiceImp manager, DeviceListener listener) {
        this.manager=manager;
        this.callback=listener;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onScanResult(callbackType, result);
        // Without the permission the result is dropped with no log and no callback; reading device
        // names needs this permission on recent Android versions.
        if(manager.hasConnectPermission()) {
            ScanRecord scanRecord = result.getScanRecord();
            String scanName;
            // The advertised name is preferred; otherwise the device's cached name is used, and a
            // device with neither is reported with an empty name.
            if (scanRecord == null || (scanName = scanRecord.getDeviceName()) == null) {
                scanName = result.getDevice().getName();
            }
            String id = result.getDevice().getAddress();
            Logger.debug("Found device: " + scanName);
            callback.invoke(new RogerDevice(id, scanName != null ? scanName : "", true));
        }
    }

}
