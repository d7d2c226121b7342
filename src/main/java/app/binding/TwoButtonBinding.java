package app.binding;

import com.google.android.material.button.MaterialButton;

import layout.LayoutBinding;

/**
 * Holds two buttons, both final and set once at construction.
 */
public final class TwoButtonBinding implements LayoutBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public TwoButtonBinding(MaterialButton firstButton,
                            MaterialButton secondButton) {

        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
