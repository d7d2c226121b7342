/*
 * Holds a ConstraintLayout and two text views passed in by the caller.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    public ConstraintTextPairBinding(ConstraintLayout container,
                                     MaterialTextView firstText,
                                     MaterialTextView secondText) {

        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        // The root is the container's parent rather than the container, so it is null until the
        // container has been added to a parent view.
        return (View) container.getParent();
    }
}
