/*
 * Hilt component contract that injects members into a PairingFragment.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;

public interface PairingFragmentInjector {
    void inject(PairingFragment pairingFragment);
}
