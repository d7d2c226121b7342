/*
 * Navigation action to the add-device screen that carries one boolean argument,
 * isFromRogerOnSettings. The action id is fixed, and getArguments puts the flag into a bundle
 * under that name.
 */
package app.torderia;

import android.os.Bundle;

import com.galvemex.roger.myrogermic.R;

import androidx.navigation.NavDirections;

public final class ToAddNewRogerDeviceAction implements NavDirections {

    public final boolean isFromRogerOnSettings;
    public final int actionId;

    public ToAddNewRogerDeviceAction() {

        // The no-argument form sets the flag to false.
        this(false);
    }

    public ToAddNewRogerDeviceAction(boolean isFromRogerOnSettings) {

        this.isFromRogerOnSettings = isFromRogerOnSettings;

        actionId = R.id.toAddNewRogerDevice;
    }

    @Override
    public final Bundle getArguments() {

        // A new bundle is built on each call, so a caller changing it does not affect the action.
        Bundle bundle = new Bundle();

        bundle.putBoolean("isFromRogerOnSettings", isFromRogerOnSettings);

        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ToAddNewRogerDeviceAction))
            return false;

        ToAddNewRogerDeviceAction other = (ToAddNewRogerDeviceAction) obj;

        return isFromRogerOnSettings == other.isFromRogerOnSettings;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is true and 0 when it is false, matching equals, which
        // compares only the flag.
        int result = isFromRogerOnSettings ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "ToAddNewRogerDevice(isFromRogerOnSettings=" + isFromRogerOnSettings + ")";
    }
}
