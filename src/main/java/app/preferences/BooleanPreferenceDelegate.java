/*
 * Reads and writes one boolean in SharedPreferences, keyed by the given key or, when that key is
 * null, by the name of the Kotlin property passed in; a missing entry reads as the default.
 */
package app.preferences;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public class BooleanPreferenceDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreferenceDelegate(
            SharedPreferences preferences,
            String key,
            boolean defaultValue
    ) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns a boxed Boolean that callers unbox; a null thisRef or property throws before any
     * read, even when the key is fixed.
     */
    public final Boolean getValue(Object thisRef, KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        return this.preferences.getBoolean(this.key != null ? this.key : property.getName(), this.defaultValue);
    }

    public void setValue(Object thisRef, KProperty<?> property, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");

        SharedPreferences.Editor editor = this.preferences.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");

        editor.putBoolean(this.key != null ? this.key : property.getName(), value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        editor.apply();
    }
}
