/*
 * Debounced click handler that restarts the device search through the search presenter's router.
 */
package app.pairing;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.pairing.SearchDevicesFragment;

public final class SearchDevicesClickListener implements View.OnClickListener {
    public final SearchDevicesFragment fragment;
    public long lastClickTime;

    public SearchDevicesClickListener(SearchDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            SearchDevicesView searchDevicesView = (SearchDevicesView) this.fragment.getPresenter().getRouter();
            // A null router turns the click into a no-op, while the debounce timestamp is still
            // refreshed.
            if (searchDevicesView != null) {
                searchDevicesView.restartSearch();
            }
        }
        // Updated for every tap, so after a fired tap at 1000 ms, taps at 1200 and 1450 ms are
        // ignored.
        this.lastClickTime = clickTime;
    }
}
