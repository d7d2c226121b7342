/*
 * Declares the single method through which a LicencesFragment receives its injected dependencies.
 */
package app.licence;

import com.galvemex.roger.myrogermic.ui.licence.LicencesFragment;

public interface LicencesFragmentInjector {
    void injectLicencesFragment(LicencesFragment fragment);
}
