/*
 * Component contract that performs field injection into a SettingsFragment; HiltInjectableFragment
 * calls it once per fragment on attach.
 */
package app.ui.devices;

import com.galvemex.roger.myrogermic.ui.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
