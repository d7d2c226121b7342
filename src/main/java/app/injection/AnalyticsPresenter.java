/*
 * Reports screen changes and dismissals to an optional dialog view. onMessage turns a screen name
 * into a Bundle for the view, and onDismiss drops the device connection before notifying the view.
 * The view is set through setStateCallback and may stay null, in which case only the disconnect
 * has an effect.
 */
package app.injection;

import androidx.core.os.BundleKt;

import app.dialog.callbacks.DialogResultCallback;
import app.dialog.callbacks.DialogStateCallback;
import app.services.ServiceHolder;
import device.repository.DeviceRepositoryImpl;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPresenter implements DialogResultCallback {
    public DialogStateCallback view;
    public final ServiceHolder store;

    public AnalyticsPresenter(ServiceHolder store) {
        this.store = store;
    }

    @Override
    public final void onMessage(String currentScreenName) {
        Intrinsics.checkNotNullParameter(currentScreenName, "currentScreenName");
        DialogStateCallback dialogStateCallback = this.view;
        if (dialogStateCallback != null) {
            // Both keys carry the same name, so a call with "Home" yields a Bundle
            // {screen_class=Home, screen_name=Home}; nothing is built when no view is set.
            Pair screenNamePair = new Pair("screen_class", currentScreenName);
            Pair screenName2Pair = new Pair("screen_name", currentScreenName);
            Pair[] pairArray = new Pair[]{
                screenNamePair, screenName2Pair
            };
            dialogStateCallback.onResult(BundleKt.bundleOf(pairArray));
        }
    }

    @Override
    public final void onDismiss() {
        // The disconnect runs whether or not a view is attached; the cast throws
        // ClassCastException if the store holds another repository type.
        DeviceRepositoryImpl deviceRepository = (DeviceRepositoryImpl) this.store.getRepository();
        deviceRepository.connection.disconnect();
        DialogStateCallback dialogStateCallback = this.view;
        if (dialogStateCallback != null) {
            dialogStateCallback.onCancel();
        }
    }

    @Override
    public final void setStateCallback(DialogStateCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
