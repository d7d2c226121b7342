/*
 * Component contract that injects an InitialPrivacyFragment; HiltFragment casts its generated
 * component to this type.
 */
package app.privacy;

import com.galvemex.roger.myrogermic.ui.privacy.InitialPrivacyFragment;

public interface PrivacyFragmentInjector {
    void injectFragment(InitialPrivacyFragment fragment);
}
