/*
 * Debounced start button handler that moves the user to the search screen through the pairing
 * presenter's router.
 */
package app.pairing;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;

public final class PairingStartClickListener implements View.OnClickListener {
    public final PairingFragment fragment;
    public long lastClickTime;

    public PairingStartClickListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            PairingPresenterView pairingPresenterView = (PairingPresenterView) this.fragment.getPresenter().getRouter();
            // No attached router means no navigation, yet the click still resets the debounce
            // window.
            if (pairingPresenterView != null) {
                pairingPresenterView.navigateToSearch();
            }
        }
        // Recorded on every click, so a tap 299 ms after any previous tap is ignored, while one at
        // 300 ms fires.
        this.lastClickTime = clickTime;
    }
}
