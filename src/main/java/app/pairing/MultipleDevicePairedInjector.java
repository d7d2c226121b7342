/*
 * Hilt component contract that injects members into a MultipleDevicePairedFragment.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.ui.pairing.MultipleDevicePairedFragment;

public interface MultipleDevicePairedInjector {
    void inject(MultipleDevicePairedFragment multipleDevicePairedFragment);
}
