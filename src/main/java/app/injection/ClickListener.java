/*
 * One click listener class serving several views, chosen by an integer type given with its target
 * object. Type 0 sends a back press through MainActivity's dispatcher, type 1 calls hideKeyboard
 * on the save-mode presenter's view, type 2 calls DialogHelper.navigateBack on the instructions
 * fragment, and any other type focuses a text field and raises the soft keyboard.
 */
package app.injection;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.galvemex.roger.myrogermic.MainActivity;
import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;
import com.galvemex.roger.myrogermic.ui.home.nohipaired.NoHearingAidPairedInstructionFragment;

import app.binding.InputBinding;
import app.dialog.DialogHelper;
import app.ui.savemode.SaveModeView;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target must match that branch's cast, or the click throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                ComponentActivity activity = (MainActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                SaveCustomModeFragment fragment = (SaveCustomModeFragment) this.target;
                SaveModeView saveModeView = fragment.getPresenter().getView();
                // The presenter may have no attached view, in which case the click does nothing.
                if (saveModeView != null) {
                    saveModeView.hideKeyboard();
                }
                return;
            }
            case 2: {
                NoHearingAidPairedInstructionFragment fragment = (NoHearingAidPairedInstructionFragment) this.target;
                DialogHelper.navigateBack(fragment);
                return;
            }
            default: {
                InputBinding binding = (InputBinding) this.target;
                TextInputEditText editText = (TextInputEditText) binding.editText;
                // For text "abc" the cursor goes to 3; a null text puts it at 0.
                CharSequence text = editText.getText();
                // Move the cursor to the end of the current text
                editText.setSelection(text != null ? text.length() : 0);
                ((TextInputEditText) binding.editText).requestFocus();
                View textInputEditText = (TextInputEditText) binding.editText;
                // Looks up the input method service by name; the instanceof check yields null
                // rather than throwing when the result is missing or of another type.
                Object systemService = textInputEditText.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) (!(systemService instanceof InputMethodManager) ? null : systemService);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(textInputEditText, 0);
                }
                return;
            }
        }
    }
}
