/*
 * Click handler, limited to one run per 300 ms, that picks which home screen to route to. In the
 * real-device flow it checks, in order, a disconnected device, an unpaired state, a blocked state,
 * a muted microphone while isInMtn is set, and custom-mode support. The first match goes to the
 * presenter's router. Otherwise it routes on DeviceRepositoryImpl.nextSequence minus one. Cases
 * with no screen report a Not implemented error to the view.
 */
package app.home;

import android.view.View;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import app.injection.ErrorHandler;
import app.headset.MicModeParams;
import app.headset.RogerDeviceState;
import app.headset.RogerStateParams;
import device.repository.DeviceRepositoryImpl;

public final class StateDispatchClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final HomeFragment fragment;

    public StateDispatchClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        ErrorHandler errorView;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= this.lastClickTime + 300) {
            HomePresenter presenter = this.fragment.getPresenter();
            if (presenter.preferences.isRealDeviceFlow()) {
                RogerDeviceState deviceState = presenter.deviceState;
                // stateParams is null while no device state is held. All state checks after the
                // connection check are then skipped, and the click falls through to the
                // custom-mode check.
                RogerStateParams stateParams = deviceState == null ? null : deviceState.stateParams;
                MapiDevice mapiDevice = presenter.device;
                // A device known to be disconnected wins over every other state; a null device
                // falls through to the state checks.
                if (mapiDevice != null && !mapiDevice.getConnected()) {
                    HomeViewActions router = presenter.getRouter();
                    // Each router call is skipped when no router is attached, and the click then
                    // has no visible effect.
                    if (router != null) {
                        router.showDisconnected();
                    }
                } else if (stateParams != null && !stateParams.isPaired) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showConnecting();
                    }
                } else if (stateParams != null && stateParams.isMTNBlockedState) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showPairingRequired();
                    }
                } else {
                    if (stateParams != null && stateParams.isInMtn) {
                        RogerDeviceState deviceState2 = presenter.deviceState;
                        MicModeParams params = deviceState2 == null ? null : deviceState2.micModeParams;
                        // Remote mode is shown only while isInMtn is set and the microphone is
                        // muted; isInMtn with an unmuted microphone falls through to the
                        // custom-mode check.
                        if (params != null && params.isMicMuted) {
                            HomeViewActions router = presenter.getRouter();
                            if (router != null) {
                                router.showRemoteMode();
                            }
                            // lastClickTime is set here because the early return skips the update
                            // at the end of the method.
                            this.lastClickTime = currentTimeMillis;
                            return;
                        }
                    }
                    if (presenter.firmwareInteractor.hasCustomMode()) {
                        HomeViewActions router = presenter.getRouter();
                        if (router != null) {
                            router.showCustomMode();
                        }
                    } else {
                        errorView = presenter.getView();
                        if (errorView != null) {
                            // This branch reports an Error, while the other branch reports a plain
                            // Throwable; both carry the same message.
                            errorView.onError(new Error("Not implemented"));
                        }
                    }
                }
            } else {
                // ordinal is nextSequence minus one. nextSequence 2 gives 1 and shows connecting,
                // 3 shows disconnected, 8 shows remote mode, and 9 shows pairing required. Any
                // other value reports Not implemented.
                int ordinal = DeviceRepositoryImpl.nextSequence - 1;
                if (ordinal == 1) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showConnecting();
                    }
                } else if (ordinal == 2) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showDisconnected();
                    }
                } else if (ordinal == 7) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showRemoteMode();
                    }
                } else if (ordinal == 8) {
                    HomeViewActions router = presenter.getRouter();
                    if (router != null) {
                        router.showPairingRequired();
                    }
                } else {
                    errorView = presenter.getView();
                    if (errorView != null) {
                        errorView.onError(new Throwable("Not implemented"));
                    }
                }
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}
