/*
 * Answers three yes/no questions, each read fresh on every call: whether the adapter is on,
 * whether location is on, and which permissions are held. The Android version decides which
 * permissions count.
 */
package app.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.eventloop.BuildInfo;

/**
 * The phone's Bluetooth: whether the adapter is on, whether location is on, and whether the app
 * holds the permissions a scan needs.
 */
public final class BluetoothConnector {
    public final Context context;
    public final BluetoothAdapter adapter;
    public final BuildInfo buildInfo;

    public BluetoothConnector(Context context, BluetoothAdapter adapter, BuildInfo buildInfo) {
        this.context = context;
        this.adapter = adapter;
        this.buildInfo = buildInfo;
    }

    public boolean isBluetoothEnabled() {
        return adapter.isEnabled();
    }

    public boolean isLocationEnabled() {
        LocationManager manager = ContextCompat.getSystemService(context, LocationManager.class);
        // A missing location service counts as location off.
        return manager != null && manager.isLocationEnabled();
    }

    /** From Android 12 scanning and connecting need their own runtime permissions. */
    public boolean hasBluetoothPermissions() {
        // Before Android 12 this is always true; there, hasPermissions checks the location
        // permission alone.
        return !buildInfo.isAndroid12OrHigher()
                || (granted("android.permission.BLUETOOTH_SCAN") && granted("android.permission.BLUETOOTH_CONNECT"));
    }

    /** Before Android 12 a scan needs the location permission instead. */
    public boolean hasPermissions() {
        // For example, on API 30 with fine location granted this is true whatever the Bluetooth
        // permissions are, while on API 31 it needs both scan and connect.
        return buildInfo.isAndroid12OrHigher() ? hasBluetoothPermissions() : granted("android.permission.ACCESS_FINE_LOCATION");
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
