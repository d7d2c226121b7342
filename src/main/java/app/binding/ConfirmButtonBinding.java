/*
 * Wraps one Material button supplied by the caller; the binding's root is that button's parent,
 * which is null until it is attached.
 */
package app.binding;

import com.google.android.material.button.MaterialButton;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ConfirmButtonBinding implements ViewBinding {

    public final MaterialButton button;

    public ConfirmButtonBinding(MaterialButton button) {

        this.button = button;
    }

    @Override
    public View getRoot() {
        return (View) button.getParent();
    }
}
