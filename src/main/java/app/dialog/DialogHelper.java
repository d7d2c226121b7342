/*
 * Both methods find the NavController of the navigation host around the fragment, which throws
 * IllegalStateException when there is none, then move within its back stack.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation from a screen or a dialog of the navigation graph.
 */
public final class DialogHelper {
    public static void navigate(Fragment fragment, NavDirections directions) {
        NavHostFragment.findNavController(fragment).navigate(directions);
    }

    /** Leaves the screen or dialog, back to the one before it. */
    public static void navigateBack(Fragment fragment) {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
