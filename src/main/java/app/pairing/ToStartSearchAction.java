/*
 * Navigation direction for the toStartSearch action that carries an isFromRogerOnSettings flag;
 * getArguments puts the flag into a new Bundle on each call.
 */
package app.pairing;

import android.os.Bundle;

import com.galvemex.roger.myrogermic.R;

import androidx.navigation.NavDirections;

public final class ToStartSearchAction implements NavDirections {
    public final boolean isFromRogerOnSettings;
    /**
     * The same for every instance, so equality and hashing depend only on the flag.
     */
    public final int actionId = R.id.toStartSearch;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ToStartSearchAction) && this.isFromRogerOnSettings == ((ToStartSearchAction) obj).isFromRogerOnSettings;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, matching StartSearchingFragmentArgs for the same flag
        // value.
        boolean value = this.isFromRogerOnSettings;
        int i = 1;
        if (!value) {
            i = value ? 1 : 0;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "ToStartSearch(isFromRogerOnSettings=" + this.isFromRogerOnSettings + ")";
    }

    /**
     * The flag defaults to false, the same default StartSearchingFragmentArgs uses when its key is
     * missing.
     */
    public ToStartSearchAction() {
        this(false);
    }

    public ToStartSearchAction(boolean isFromRogerOnSettings) {
        this.isFromRogerOnSettings = isFromRogerOnSettings;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This is the key string StartSearchingFragmentArgs.fromBundle reads, so a flag written
        // here is read there.
        bundle.putBoolean("isFromRogerOnSettings", this.isFromRogerOnSettings);
        return bundle;
    }
}
