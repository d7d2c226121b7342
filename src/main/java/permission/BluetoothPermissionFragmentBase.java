/*
 * Ties the Bluetooth permission fragment to its injector, and hands the layout id straight up to
 * InjectedFragment.
 */
package permission;

import com.galvemex.roger.myrogermic.ui.permission.BluetoothPermissionFragment;

import app.bluetooth.BluetoothPermissionInjector;
import app.injection.InjectedFragment;

/**
 * Hilt base of the Bluetooth permission screen.
 */
public abstract class BluetoothPermissionFragmentBase extends InjectedFragment {
    public BluetoothPermissionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException unless this is a BluetoothPermissionFragment and component is a
     * BluetoothPermissionInjector; final keeps subclasses from replacing it.
     */
    @Override
    protected final void inject(Object component) {
        ((BluetoothPermissionInjector) component).injectBluetoothPermissionFragment((BluetoothPermissionFragment) this);
    }
}
