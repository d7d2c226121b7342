/*
 * Debounced click handler that asks the fragment's presenter router to start a new device search.
 */
package app.pairing;

import android.view.View;

import app.injection.BasePresenter;
import app.injection.ErrorHandler;

import com.galvemex.roger.myrogermic.ui.pairing.MultipleDevicePairedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MultipleDevicePairedClickListener implements View.OnClickListener {
    public final MultipleDevicePairedFragment fragment;
    public long lastClickTime;

    public MultipleDevicePairedClickListener(MultipleDevicePairedFragment multipleDevicePairedFragment) {
        this.fragment = multipleDevicePairedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            BasePresenter<ErrorHandler, MultipleDevicePairedView> basePresenter = this.fragment.presenter;
            // presenter is a late-initialized field; a click before it is set throws
            // UninitializedPropertyAccessException instead of NullPointerException.
            if (basePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            MultipleDevicePairedView router = basePresenter.getRouter();
            // With no router attached the click does nothing, but it still counts for the debounce
            // below.
            if (router != null) {
                router.startSearch();
            }
        }
        // Recorded for every click, so steady taps under 300 ms apart stay blocked until a 300 ms
        // gap occurs.
        this.lastClickTime = clickTime;
    }
}
