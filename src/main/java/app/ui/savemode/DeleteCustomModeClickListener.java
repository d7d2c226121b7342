/*
 * Click handler that reports a custom-mode deletion to the presenter's router and logs an
 * analytics event, skipping taps within 300 ms of the previous one.
 */
package app.ui.savemode;

import android.view.View;

import app.analytics.AnalyticsHelpers;

import com.galvemex.roger.myrogermic.R;

public final class DeleteCustomModeClickListener implements View.OnClickListener {
    public final TableModeFragment host;
    public long lastClickTime;

    public DeleteCustomModeClickListener(TableModeFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        if (clickTime >= this.lastClickTime + 300) {
            TableModeActions router = this.host.getPresenter().getRouter();
            if (router != null) {
                router.onCustomModeDeleted();
            }
            // The event is logged even when the router is null.
            AnalyticsHelpers.logFragmentEvent(R.string.delete_custom_mode, this.host);
        }
        // Skipped taps also move the timestamp forward.
        this.lastClickTime = clickTime;
    }
}
