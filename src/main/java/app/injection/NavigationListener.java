/*
 * Closes the navigation drawer through MainActivity on every destination change, whatever the
 * destination and its arguments.
 */
package app.injection;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.galvemex.roger.myrogermic.MainActivity;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity activity = this.activity;
        // Runs on each change the NavController reports, so the drawer state follows navigation.
        activity.closeDrawerAndCollapseLegal();
    }
}
