package app.binding;

import com.google.android.material.button.MaterialButton;

import layout.LayoutBinding;

/**
 * Holds a single button, final and set at construction.
 */
public final class AddButtonBinding implements LayoutBinding {

    public final MaterialButton button;

    public AddButtonBinding(MaterialButton button) {

        this.button = button;
    }
}
