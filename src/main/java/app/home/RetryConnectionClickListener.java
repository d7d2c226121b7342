/*
 * Retry handler on the disconnected screen. It reaches the parent home fragment's presenter, marks
 * the device disconnected outside the real-device flow, asks for the device to be fetched again,
 * and logs a retry analytics event. Clicks within 300 ms of the previous click do nothing.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsHelpers;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

public final class RetryConnectionClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final DisconnectedHomeFragment presenter;

    public RetryConnectionClickListener(DisconnectedHomeFragment disconStateFragment) {
        this.presenter = disconStateFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= this.lastClickTime + 300) {
            Fragment parentFragment = this.presenter.getParentFragment();
            // When the parent is not a HomeFragment, the refetch is skipped but the analytics
            // event is still logged.
            HomeFragment fragment = parentFragment instanceof HomeFragment ? (HomeFragment) parentFragment : null;
            if (fragment != null) {
                HomePresenter presenter = fragment.getPresenter();
                // In the real-device flow the device's connected flag is left as it is before
                // fetchDevice runs.
                if (!presenter.preferences.isRealDeviceFlow()) {
                    MapiDevice mapiDevice = presenter.device;
                    if (mapiDevice != null) {
                        mapiDevice.setConnected(false);
                    }
                }
                presenter.fetchDevice();
            }
            AnalyticsHelpers.logFragmentEvent(R.string.roger_connection_retry, this.presenter);
        }
        this.lastClickTime = currentTimeMillis;
    }
}
