package app.binding;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons, an image and a text input field. Each field is final and keeps the view
 * passed to the constructor.
 */
public final class ButtonImageInputBinding implements ViewBinding {

    public final MaterialButton button;
    public final ImageView imageView;
    public final TextInputEditText inputField;
    public final MaterialButton secondButton;

    public ButtonImageInputBinding(MaterialButton button,
                                   ImageView imageView,
                                   TextInputEditText inputField,
                                   MaterialButton secondButton) {

        this.button = button;
        this.imageView = imageView;
        this.inputField = inputField;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return (View) button.getParent();
    }
}
