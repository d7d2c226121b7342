/*
 * Boolean delegate for the "share_usage_data" key, defaulting to false, that also forwards every
 * stored value to the tracking service.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.tracking.TrackingService;

public final class UsageDataPreference extends BooleanPreferenceDelegate {
    public final TrackingService analytics;

    public UsageDataPreference(TrackingService analyticsInteractor, SharedPreferences preferences) {
        super(preferences, "share_usage_data", false);

        analytics = analyticsInteractor;
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, boolean value) {
        super.setValue(thisRef, property, value);

        // Runs after the preference write, so the stored value is already updated even if this
        // call throws.
        this.analytics.setEnabled(value);
    }
}
