/*
 * Back-press handler for the pairing screen, installed through addCallback, that picks the exit
 * route from the presenter's isFromBoarding flag: coming from onboarding it finishes pairing,
 * otherwise it navigates back.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.OnBackPressedCallback;

import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PairingBackCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final PairingFragment fragment;

    public PairingBackCallback(PairingFragment pairingFragment) {
        super(1);
        this.fragment = pairingFragment;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback onBackPressedCallback) {
        handleBack(onBackPressedCallback);
        return Unit.INSTANCE;
    }

    public final void handleBack(OnBackPressedCallback addCallback) {
        // A null callback receiver throws NullPointerException naming the Kotlin receiver
        // parameter.
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        PairingPresenter presenter = this.fragment.getPresenter();
        boolean isFromBoarding = presenter.isFromBoarding;
        // The router is null when nothing is attached; then neither route runs.
        PairingPresenterView pairingPresenterView = (PairingPresenterView) presenter.getRouter();
        if (isFromBoarding) {
            if (pairingPresenterView != null) {
                pairingPresenterView.finishPairing();
            }
        } else if (pairingPresenterView != null) {
            pairingPresenterView.navigateBack();
        }
    }
}
