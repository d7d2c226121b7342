package app.torderia;

import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

/**
 * getComponent() in TordeRiaBaseFragment is cast to this interface, so the component must
 * implement it.
 */
public interface TordeRiaInjector {

    void injectFragment(RogerConfigurationFragment fragment);
}
