/*
 * Hilt component contract that injects members into a SearchDevicesFragment.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.ui.pairing.SearchDevicesFragment;

public interface SearchDevicesInjector {
    void inject(SearchDevicesFragment searchDevicesFragment);
}
