/*
 * Groups two Material buttons, a clear-text image and a text input so callers reach them through
 * one object. The constructor only stores the references it is given and looks nothing up.
 */
package app.binding;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageInputBinding implements ViewBinding {

    public final MaterialButton button;
    public final ImageView clearTextBtn;
    public final TextInputEditText customModeName;
    public final MaterialButton secondButton;

    public ButtonImageInputBinding(MaterialButton button,
                                   ImageView clearTextBtn,
                                   TextInputEditText customModeName,
                                   MaterialButton secondButton) {

        this.button = button;
        this.clearTextBtn = clearTextBtn;
        this.customModeName = customModeName;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        // The root is the first button's parent, so the other three views are assumed to sit in
        // that same parent; a detached button yields null.
        return (View) button.getParent();
    }
}
