package app.binding;

import com.google.android.material.button.MaterialButton;

import layout.LayoutBinding;

/**
 * Holds a single button, final and set at construction.
 */
public final class DeleteButtonBinding implements LayoutBinding {

    public final MaterialButton button;

    public DeleteButtonBinding(MaterialButton button) {

        this.button = button;
    }
}
