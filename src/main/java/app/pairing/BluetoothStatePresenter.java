/*
 * Presenter that reads the Bluetooth adapter state through BluetoothState and reports it two ways:
 * a disabled adapter goes to the attached PairingView, an enabled one to the BluetoothEnabledView
 * router.
 */
package app.pairing;

import app.observers.BluetoothState;
import app.injection.BasePresenter;

public final class BluetoothStatePresenter extends BasePresenter<PairingView, BluetoothEnabledView> {
    public final BluetoothState bluetoothState;

    public BluetoothStatePresenter(BluetoothState bluetoothState, kotlinx.coroutines.CoroutineDispatcher tasks) {
        super(tasks);
        this.bluetoothState = bluetoothState;
    }

    @Override
    public final void onViewAttached() {
        // On attach only the disabled case is reported; an enabled adapter produces no call until
        // refreshState runs.
        if (!this.bluetoothState.isEnabled()) {
            PairingView pairingView = (PairingView) getView();
            if (pairingView != null) {
                pairingView.onBluetoothDisabled();
            }
        }
    }

    public final void refreshState() {
        if (this.bluetoothState.isEnabled()) {
            // Router and view may each be null, for example when nothing is attached, and then the
            // result is dropped.
            BluetoothEnabledView bluetoothEnabledView = getRouter();
            if (bluetoothEnabledView != null) {
                bluetoothEnabledView.onBluetoothEnabled();
                return;
            }
            return;
        }
        PairingView pairingView = (PairingView) getView();
        if (pairingView != null) {
            pairingView.onBluetoothDisabled();
        }
    }
}
