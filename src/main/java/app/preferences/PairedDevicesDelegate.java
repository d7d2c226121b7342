/*
 * Stores the paired-devices text under the fixed "paired_devices" key and reads an empty string
 * when nothing has been saved; getValue and setValue take the owning PreferenceContract and
 * property reference only to null-check them.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public final class PairedDevicesDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public PairedDevicesDelegate(SharedPreferences preferences) {
        this.preferences = preferences;
        this.key = "paired_devices";
        this.defaultValue = "";
    }

    public final String getValue(PreferenceContract thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        String value = this.preferences.getString(this.key != null ? this.key : property.getName(), this.defaultValue);
        // Throws NullPointerException if getString hands back null, so callers of getValue can
        // rely on a non-null string.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        return value;
    }

    public final void setValue(PreferenceContract thisRef, KProperty property, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        SharedPreferences.Editor editor = this.preferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");

        editor.putString(this.key != null ? this.key : property.getName(), value);
        // Written with apply(), so the disk write happens asynchronously while later reads already
        // see the new text.
        editor.apply();
    }
}
