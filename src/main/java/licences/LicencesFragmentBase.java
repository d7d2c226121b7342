/*
 * Ties the licences fragment to its injector, and hands the layout id straight up.
 */
package licences;

import com.galvemex.roger.myrogermic.ui.licence.LicencesFragment;

import app.licence.LicencesFragmentInjector;
import app.injection.InjectedFragment;

/**
 * Hilt base of the licences screen.
 */
public abstract class LicencesFragmentBase extends InjectedFragment {
    public LicencesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException unless this is a LicencesFragment and component is a
     * LicencesFragmentInjector; final keeps subclasses from overriding it.
     */
    @Override
    protected final void inject(Object component) {
        ((LicencesFragmentInjector) component).injectLicencesFragment((LicencesFragment) this);
    }
}
