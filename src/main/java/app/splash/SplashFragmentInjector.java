/*
 * Declares the single method through which a SplashFragment receives its injected dependencies.
 */
package app.splash;

import com.galvemex.roger.myrogermic.ui.splash.SplashFragment;

public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
