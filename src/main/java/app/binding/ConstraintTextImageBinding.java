/*
 * Holds a ConstraintLayout together with two text views and an image inside it, all passed in by
 * the caller rather than looked up.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextImageBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final ImageView imageView;

    public ConstraintTextImageBinding(ConstraintLayout container,
                                      MaterialTextView firstText,
                                      MaterialTextView secondText,
                                      ImageView imageView) {

        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        // The root is the held container itself, so it is available even before the container is
        // added to any parent view.
        return container;
    }
}
