/*
 * Reacts to each navigation change in the main activity. It reports the last segment of the
 * destination name to the activity's presenter. It then keeps the Bluetooth state receiver
 * registered on every destination except the Bluetooth permission screen. The activity's
 * bluetoothReceiverRegistered flag records the receiver state between calls.
 */
package app.injection;

import android.content.IntentFilter;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.galvemex.roger.myrogermic.MainActivity;
import com.galvemex.roger.myrogermic.R;

import app.dialog.callbacks.DialogResultCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");

        // For a display name "a/b/Home" the split gives [a, b, Home] and the screen name is
        // "Home"; a name with no slash is used whole.
        String fullRoute = destination.getDisplayName();
        // The screen name is the last "/"-separated part of the destination name
        String screenName = CollectionsKt.last(StringsKt.split(fullRoute, new String[]{"/"}, false, 0));

        DialogResultCallback presenter = mainActivity.presenter;
        // presenter is a late-initialized property; reaching this point before it is set throws
        // UninitializedPropertyAccessException.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.onMessage(screenName);

        // The flag keeps a single registration: unregistering a receiver that is not registered
        // throws IllegalArgumentException, and a repeat registration is skipped.
        if (destination.getId() == R.id.bluetoothPermissionFragment) {
            if (mainActivity.bluetoothReceiverRegistered) {
                mainActivity.unregisterReceiver(mainActivity.bluetoothStateReceiver);
                mainActivity.bluetoothReceiverRegistered = false;
            }
        } else if (!mainActivity.bluetoothReceiverRegistered) {
            mainActivity.registerReceiver(mainActivity.bluetoothStateReceiver,
                    new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            mainActivity.bluetoothReceiverRegistered = true;
        }
    }
}
