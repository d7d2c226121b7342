/*
 * Ties the splash fragment to its injector, and hands the layout id straight up to
 * InjectedFragment.
 */
package splash;

import com.galvemex.roger.myrogermic.ui.splash.SplashFragment;

import app.splash.SplashFragmentInjector;
import app.injection.InjectedFragment;

/**
 * Hilt base of the splash screen.
 */
public abstract class BaseSplashFragment extends InjectedFragment {
    public BaseSplashFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException unless this is a SplashFragment and component is a
     * SplashFragmentInjector.
     */
    @Override
    protected final void inject(Object component) {
        ((SplashFragmentInjector) component).injectSplashFragment((SplashFragment) this);
    }
}
