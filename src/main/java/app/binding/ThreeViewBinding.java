/*
 * Holds three plain views. bind takes the given view as the first one and finds a progress bar and
 * a status image beneath it by id.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ThreeViewBinding implements ViewBinding {

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ThreeViewBinding(View firstView,
                            View secondView,
                            View thirdView) {

        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /** Binds layout view_status, merged into its parent: the root, the progress bar and the status image. */
    public static ThreeViewBinding bind(View view) {
        return new ThreeViewBinding(view, view.findViewById(com.galvemex.roger.myrogermic.R.id.progressBar),
                view.findViewById(com.galvemex.roger.myrogermic.R.id.statusImage));
    }

    @Override
    public View getRoot() {
        // Returns the first view itself, so after bind the root is exactly the view that was
        // passed to bind.
        return firstView;
    }
}
