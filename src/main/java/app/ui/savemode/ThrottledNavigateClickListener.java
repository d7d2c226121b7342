/*
 * Handles the mic-source click, ignoring clicks within 300 ms of the previous one. When the
 * presenter has a coroutine scope, it asks the settings interactor to set the opposite of the
 * presenter's current `useDeviceSource` for the selected device, and collects the resulting flow
 * in that scope with `MicClickedAction`.
 */
package app.ui.savemode;

import android.view.View;

import app.dialog.ui.ScopesKt;

import domain.DeviceActions;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ThrottledNavigateClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final TableModeFragment fragment;

    public ThrottledNavigateClickListener(TableModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // For example, with a previous click at t, a click at t+299 is ignored and one at t+300
        // acts.
        if (now >= lastClickTime + 300) {
            TableModePresenter presenter = fragment.getPresenter();
            CoroutineScope job = presenter.job;

            if (job != null) {
                DeviceActions settingsInteractor = presenter.settingsInteractor;
                // Only the requested value is negated. For example, a current `true` sends
                // `false`, and the presenter's field is not changed here.
                boolean useDeviceSource = !presenter.useDeviceSource;
                String deviceId = presenter.selectedDeviceId;
                if (deviceId != null) {

                    ScopesKt.launchCollect(settingsInteractor.setDeviceSource(deviceId, useDeviceSource), job,
                            new MicClickedAction(null));
                } else {
                    // A null device id throws `UninitializedPropertyAccessException`. The
                    // following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceId");
                    throw null;
                }
            }
        }
        // Refreshed on every click, accepted or not.
        this.lastClickTime = now;
    }
}
