/*
 * Navigation direction for the toEnableGps action that carries an isFromBoarding flag;
 * getArguments writes the flag into a new Bundle under that key each time it is called.
 */
package app.pairing;

import android.os.Bundle;

import com.galvemex.roger.myrogermic.R;

import androidx.navigation.NavDirections;

public final class ToEnableGpsAction implements NavDirections {
    public final boolean isFromBoarding;
    /**
     * The same for every instance; equals and hashCode ignore it and compare only the flag.
     */
    public final int actionId = R.id.toEnableGps;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ToEnableGpsAction) && this.isFromBoarding == ((ToEnableGpsAction) obj).isFromBoarding;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when the flag is true and 0 when it is false.
        boolean value = this.isFromBoarding;
        int i = 1;
        if (!value) {
            i = value ? 1 : 0;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "ToEnableGps(isFromBoarding=" + this.isFromBoarding + ")";
    }

    /**
     * Defaults the flag to false when no value is given.
     */
    public ToEnableGpsAction() {
        this(false);
    }

    public ToEnableGpsAction(boolean isFromBoarding) {
        this.isFromBoarding = isFromBoarding;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the name the destination reads; a mismatch would leave the flag
        // unread there.
        bundle.putBoolean("isFromBoarding", this.isFromBoarding);
        return bundle;
    }
}
