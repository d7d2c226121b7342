/*
 * View contract for loading, keyboard hiding, save-button state and errors.
 */
package app.ui.savemode;

import app.injection.ErrorHandler;

public interface SaveModeView extends ErrorHandler {

    void setLoading(boolean isLoading);

    void hideKeyboard();

    void setSaveEnabled(boolean isEnabled);
}
