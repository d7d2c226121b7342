/*
 * Click listener for an AlertDialogFragment. When a click is accepted, it passes Boolean.FALSE
 * under the args' result key to AnalyticsHelpers.setResultOnPreviousEntry, if that key is
 * non-empty, and then calls DialogHelper.navigateBack on the fragment.
 */
package app.dialog.ui;

import android.view.View;

import com.galvemex.roger.myrogermic.utils.AlertDialogArgs;
import com.galvemex.roger.myrogermic.utils.AlertDialogFragment;

import app.analytics.AnalyticsHelpers;
import app.dialog.DialogHelper;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialogArgs args;
    public final AlertDialogFragment fragment;
    public long lastClickTime;

    public ConfirmClickListener(AlertDialogArgs alertDialogArgs, AlertDialogFragment alertDialogFragment) {
        this.args = alertDialogArgs;
        this.fragment = alertDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasKey = false;
        // Ignore clicks that follow the previous one within 300 ms
        if (currentTimeMillis >= this.lastClickTime + 300) {
            // With an empty key, no result is passed and the dialog only navigates back.
            if (this.args.getKeyResult().length() > 0) {
                hasKey = true;
            }
            if (hasKey) {
                AnalyticsHelpers.setResultOnPreviousEntry(this.fragment, this.args.getKeyResult(), Boolean.FALSE);
            }
            DialogHelper.navigateBack(this.fragment);
        }
        // The time is stored even for ignored clicks. With taps at t, t+200 and t+450, only the
        // first passes, because each later tap is within 300 ms of the one before it.
        this.lastClickTime = currentTimeMillis;
    }
}
