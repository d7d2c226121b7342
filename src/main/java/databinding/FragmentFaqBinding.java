/*
 * Wraps a button supplied by the caller. The public constructor performs no id lookup or null
 * check.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_faq: its button; the root is the button's parent.
 */
public final class FragmentFaqBinding implements ViewBinding {
    public final MaterialButton button;

    public FragmentFaqBinding(MaterialButton button) {
        this.button = button;
    }

    @Override
    public View getRoot() {
        // Returns null while the button has no parent.
        return (View) button.getParent();
    }
}
