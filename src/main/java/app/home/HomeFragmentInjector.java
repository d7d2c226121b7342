/*
 * Entry point the base fragment casts its component to in order to inject.
 */
package app.home;

import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

public interface HomeFragmentInjector {
    public abstract void inject(HomeFragment fragment);
}
