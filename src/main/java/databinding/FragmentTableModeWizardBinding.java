/*
 * Wraps a continue button supplied by the caller, with no id lookup or null check.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_table_mode_wizard: its continue button; the root is the button's parent.
 */
public final class FragmentTableModeWizardBinding implements ViewBinding {
    public final MaterialButton continueBtn;

    public FragmentTableModeWizardBinding(MaterialButton continueBtn) {
        this.continueBtn = continueBtn;
    }

    @Override
    public View getRoot() {
        // Computed on every call from the button's current parent, so it returns null before
        // attachment.
        return (View) continueBtn.getParent();
    }
}
