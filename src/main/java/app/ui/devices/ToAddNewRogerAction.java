/*
 * Navigation action to the add-device destination that carries one boolean argument. Equality,
 * hash and string form depend only on that flag, since every instance has the same fixed action
 * id.
 */
package app.ui.devices;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galvemex.roger.myrogermic.R;

public final class ToAddNewRogerAction implements NavDirections {
    public final boolean isFromRogerOnSettings;
    public final int actionId;

    public ToAddNewRogerAction() {
        // The no-argument form passes false for the flag.
        this(false);
    }

    public ToAddNewRogerAction(boolean isFromRogerOnSettings) {
        this.isFromRogerOnSettings = isFromRogerOnSettings;
        this.actionId = R.id.toAddNewRoger;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag is stored under the key isFromRogerOnSettings. A new Bundle is built on each
        // call, so changing it does not affect the action.
        bundle.putBoolean("isFromRogerOnSettings", isFromRogerOnSettings);
        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToAddNewRogerAction)) return false;

        ToAddNewRogerAction that = (ToAddNewRogerAction) other;
        return isFromRogerOnSettings == that.isFromRogerOnSettings;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which agrees with equals because both look only at
        // the flag.
        return isFromRogerOnSettings ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ToAddNewRoger(isFromRogerOnSettings=" + isFromRogerOnSettings + ')';
    }
}
