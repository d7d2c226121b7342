/*
 * The snackbar comes first, then the same resource id goes to AnalyticsHelpers as a fragment
 * event.
 */
package messages;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import app.analytics.AnalyticsHelpers;

/**
 * Shows a message at the bottom of the screen and logs it as an analytics event.
 */
public final class SnackbarHelper {
    /**
     * With no fragment view, requireView throws before anything is shown or logged.
     */
    public static void showSnackWithLog(int messageRes, Fragment fragment) {
        Snackbar.make(fragment.requireView(), messageRes, Snackbar.LENGTH_SHORT).show();
        AnalyticsHelpers.logFragmentEvent(messageRes, fragment);
    }
}
