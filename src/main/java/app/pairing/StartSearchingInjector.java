/*
 * Hilt component contract that injects members into a StartSearchingFragment.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.ui.pairing.StartSearchingFragment;

public interface StartSearchingInjector {
    void inject(StartSearchingFragment startSearchingFragment);
}
