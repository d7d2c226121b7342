package app.preferences;

import a8.n_2;
import a8.y_2;

import android.content.SharedPreferences;

import g8.j_2;

import analytics.TrackingService;

public final class AppPreferences extends PreferenceStore {
    /**
     * The key is fixed, so the name given here is never used as the storage key.
     */
    public static final j_2<Object>[] PROPERTIES = { y_2.b(new n_2(AppPreferences.class, "shareDataUsage", "getShareDataUsage()Z")) };

    public final UsageDataPreference usagePreference;

    @Override
    public final boolean isShareDataUsage() {
        return this.usagePreference.getValue(this, PROPERTIES[0]);
    }

    /**
     * Replaces the in-memory field in PreferenceStore, so the value is saved and also reaches the
     * tracking service.
     */
    @Override
    public final void setShareDataUsage(boolean v) {
        this.usagePreference.setValue(this, PROPERTIES[0], v);
    }

    public AppPreferences(SharedPreferences preferences, TrackingService analyticsInteractor) {
        super(preferences);

        this.usagePreference = new UsageDataPreference(analyticsInteractor, preferences);
    }
}
