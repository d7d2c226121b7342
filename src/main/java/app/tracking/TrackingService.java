/*
 * Thin wrapper around Firebase Analytics through which the app logs events, sets user properties
 * and switches collection on or off.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: events and user properties go to Firebase Analytics.
 */
public class TrackingService {
    public final FirebaseAnalytics analytics;

    public TrackingService(Context context) {
        // getInstance gives the process-wide FirebaseAnalytics instance, so every TrackingService
        // shares it.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(String name, Bundle params) {
        // Passes the name and bundle through unchanged.
        analytics.logEvent(name, params);
    }

    public void setUserProperty(String name, String value) {
        analytics.setUserProperty(name, value);
    }

    public void setEnabled(boolean enabled) {
        // Applies to the shared instance, so it affects every TrackingService at once.
        analytics.setAnalyticsCollectionEnabled(enabled);
    }
}
