/*
 * Navigation directions for R.id.toHome, carrying isInitial in the arguments Bundle under that
 * same key.
 */
package splash;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galvemex.roger.myrogermic.R;

/**
 * From the splash screen to the main screen, the home of the paired microphones.
 */
public final class ToMainAction implements NavDirections {
    public final boolean isInitial;

    public ToMainAction(boolean isInitial) {
        this.isInitial = isInitial;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so callers never share or alter one another's
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInitial", isInitial);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toHome;
    }
}
