/*
 * Watches bond-state broadcasts for one device address and reports the terminal outcome to a
 * callback, ignoring other actions and other devices after logging them. Reaching BOND_BONDED
 * invokes the callback with Unit. Falling to BOND_NONE invokes it with a Kotlin Result failure,
 * which the handler tells apart from success with an instanceof check.
 */
package ble.gatt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.bluetooth.ApiLevels;

import bond.BondStateNames;

import logging.Logger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PairingReceiver extends BroadcastReceiver {
    public final String address;
    /**
     * Typed as Function1 of Object so it can take either Unit or a Result.Failure value.
     */
    public final Function1<Object, Unit> callback;

    public PairingReceiver(String address, PairingResultHandler callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (!Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
            Logger.debug("Got wrong action");
            return;
        }

        BluetoothDevice device;
        // From API 33 the typed getParcelableExtra overload is used; older levels read the untyped
        // extra and keep it only if it is a BluetoothDevice.
        if (ApiLevels.isAtLeastTiramisu()) device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
        else {
            Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            device = parcelableExtra instanceof BluetoothDevice ? (BluetoothDevice) parcelableExtra : null;
        }
        String receivedAddress = device != null ? device.getAddress() : null;

        // A missing device gives a null address, which never matches a non-null expected address.
        if (!Intrinsics.areEqual(receivedAddress, this.address)) {
            Logger.debug("Got " + (device != null ? device.getAddress() : null) + " while expecting " + this.address);
            return;
        }

        // Both extras default to -1 when absent, so the transition is still logged but neither
        // callback branch fires.
        int prevState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
        int newState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
        String changeDescription = BondStateNames.bondStateName(prevState) + " to " + BondStateNames.bondStateName(newState);

        Logger.debug(device.getAddress() + " bond state changed | " + changeDescription);
        // BOND_BONDING is only logged.
        if (newState == BluetoothDevice.BOND_BONDED) {
            this.callback.invoke(Unit.INSTANCE);
        } else if (newState == BluetoothDevice.BOND_NONE) {
            this.callback.invoke(ResultKt.createFailure(new Throwable("Could not bond")));
        }
    }
}
