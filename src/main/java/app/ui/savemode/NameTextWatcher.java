/*
 * Keeps the save-mode presenter's name in step with the name field. After each edit, it stores the
 * trimmed text and asks the presenter to recompute whether saving is enabled. The two other
 * watcher callbacks do nothing.
 */
package app.ui.savemode;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;

import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {

    public final SaveCustomModeFragment fragment;

    public NameTextWatcher(SaveCustomModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SaveCustomModePresenter presenter = this.fragment.getPresenter();
        // Stores the name trimmed, so typing "  Home " saves "Home". Whitespace-only input becomes
        // an empty name.
        presenter.customModeName = StringsKt.trim(String.valueOf(editable)).toString();
        presenter.updateSaveEnabled();

    }
}
