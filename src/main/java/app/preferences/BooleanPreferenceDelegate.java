package app.preferences;

import android.content.SharedPreferences;

import g8.j_2;

/**
 * Reads and writes one boolean in SharedPreferences, returning defaultValue while the key is
 * absent.
 */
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

    public final Boolean getValue(Object thisRef, j_2<?> property) {
        a8.k_2.e(thisRef, "thisRef");
        a8.k_2.e(property, "property");

        // A null key falls back to the property's name, so renaming that property would orphan the
        // stored value.
        return this.preferences.getBoolean(this.key != null ? this.key : property.getName(), this.defaultValue);
    }

    public void setValue(Object thisRef, j_2<?> property, boolean value) {
        a8.k_2.e(thisRef, "thisRef");
        a8.k_2.e(property, "property");

        SharedPreferences.Editor editor = this.preferences.edit();
        a8.k_2.d(editor, "editor");

        editor.putBoolean(this.key != null ? this.key : property.getName(), value);
        // apply() updates the in-memory copy at once, so a read right after this sees the new
        // value.
        editor.apply();
    }
}
