/*
 * Debounced retry button handler that sends the user home through the pairing presenter's router.
 */
package app.pairing;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;

public final class PairingRetryClickListener implements View.OnClickListener {
    public final PairingFragment fragment;
    public long lastClickTime;

    public PairingRetryClickListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            PairingPresenterView pairingPresenterView = (PairingPresenterView) this.fragment.getPresenter().getRouter();
            // A missing router makes the click a no-op, though the timestamp below is still
            // updated.
            if (pairingPresenterView != null) {
                pairingPresenterView.navigateToHome();
            }
        }
        // Stored even when skipped: taps at 0, 200 and 400 ms after a fired one never fire, since
        // each is under 300 ms after the last.
        this.lastClickTime = clickTime;
    }
}
