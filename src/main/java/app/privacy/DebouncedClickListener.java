/*
 * Click handler for InitialPrivacyFragment that records the privacy agreement and tells the
 * presenter's router, while ignoring rapid repeat clicks.
 */
package app.privacy;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.privacy.InitialPrivacyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final InitialPrivacyFragment fragment;
    public long lastClickTime;

    public DebouncedClickListener(InitialPrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come within 300 ms of the previous one
        if (currentTimeMillis >= this.lastClickTime + 300) {
            PrivacyPresenter presenter = this.fragment.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            // The agreement is saved before the router is told, and it is saved even when no
            // router is attached.
            presenter.prefs.setPrivacyNoticeAgreed();
            presenter.scope.getClass();
            PrivacyView router = presenter.getRouter();
            if (router != null) {
                router.onAcceptClicked();
            }
        }
        // The time is stored on every click, accepted or not, so taps less than 300 ms apart keep
        // being ignored: of taps at 1000, 1200 and 1450 ms, only the first is accepted.
        this.lastClickTime = currentTimeMillis;
    }
}
