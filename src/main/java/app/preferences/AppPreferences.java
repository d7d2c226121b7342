/*
 * Persists the share-usage-data flag instead of using the in-memory field the base store keeps.
 * Both accessors go through a UsageDataPreference that writes the "share_usage_data" key and
 * switches tracking on or off on every write, while all other flags come unchanged from
 * PreferenceStore.
 */
package app.preferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.tracking.TrackingService;

public final class AppPreferences extends PreferenceStore {
    /**
     * Single property reference handed to the delegate; its name is never used as a key because
     * the delegate's key is fixed, but it must be non-null to pass the delegate's checks.
     */
    public static final KProperty[] PROPERTIES = { Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "shareDataUsage", "getShareDataUsage()Z", 0)) };

    public final UsageDataPreference usagePreference;

    @Override
    public final boolean isShareDataUsage() {
        return this.usagePreference.getValue(this, PROPERTIES[0]);
    }

    @Override
    public final void setShareDataUsage(boolean v) {
        this.usagePreference.setValue(this, PROPERTIES[0], v);
    }

    public AppPreferences(SharedPreferences preferences, TrackingService analyticsInteractor) {
        super(preferences);

        this.usagePreference = new UsageDataPreference(analyticsInteractor, preferences);
    }
}
