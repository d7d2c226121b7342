package app.preferences;

import android.content.SharedPreferences;

import g8.j_2;

public final class PairedDevicesDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public PairedDevicesDelegate(SharedPreferences preferences) {
        this.preferences = preferences;
        this.key = "paired_devices";
        // An absent key reads back as an empty string rather than null.
        this.defaultValue = "";
    }

    public final String getValue(PreferenceContract thisRef, j_2 property) {
        a8.k_2.e(thisRef, "thisRef");
        a8.k_2.e(property, "property");

        // The key is always set by the constructor, so the property name is never used as the key.
        String value = this.preferences.getString(this.key != null ? this.key : property.getName(), this.defaultValue);
        a8.k_2.b(value);
        return value;
    }

    public final void setValue(PreferenceContract thisRef, j_2 property, String value) {
        a8.k_2.e(thisRef, "thisRef");
        a8.k_2.e(property, "property");

        SharedPreferences.Editor editor = this.preferences.edit();
        a8.k_2.d(editor, "editor");

        // The string is stored as passed, with no format checked here.
        editor.putString(this.key != null ? this.key : property.getName(), value);
        editor.apply();
    }
}
