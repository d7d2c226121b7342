/*
 * Injection target interface that `HiltFragmentBase` casts its generated component to.
 */
package app.ui.savemode;

import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;

public interface SaveCustomModeInjector {
    void inject(SaveCustomModeFragment target);
}
