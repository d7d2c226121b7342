/*
 * Holds two Material buttons passed in by the caller; the root is the first button's parent, so
 * the second is assumed to sit in the same parent.
 */
package app.binding;

import com.google.android.material.button.MaterialButton;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PairButtonBinding implements ViewBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public PairButtonBinding(MaterialButton firstButton,
                             MaterialButton secondButton) {

        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return (View) firstButton.getParent();
    }
}
