/*
 * Broadcast receiver that, on every broadcast it receives, reports the held BluetoothState's
 * isEnabled value to an optional listener. It also exposes the location check from that state's
 * connector.
 */
package app.dialog.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.observers.BluetoothState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * While this is null, broadcasts are still received but nothing is reported.
     */
    public Function1<? super Boolean, Unit> listener;
    public final BluetoothState state;

    public NetworkStateReceiver(BluetoothState bluetoothState) {
        this.state = bluetoothState;
    }

    /** Whether location is on, which scans need before Android 12. */
    public final boolean isLocationProviderEnabled() {
        return this.state.connector.isLocationEnabled();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not read; the listener is given the state's current
        // value.
        Function1<? super Boolean, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(this.state.isEnabled()));
        }
    }
}
