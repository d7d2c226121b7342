/*
 * Click handler for the firmware update banner, limited to one run per 300 ms. A run stamps the
 * presenter's current device with the current time as its last shown firmware update, saves the
 * device through deviceRepo, and sets the banner root's progress to 0.
 */
package app.home;

import android.view.View;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import com.galvemex.roger.myrogermic.databinding.FragmentHomeBinding;

public final class FirmwareUpdateClickListener implements View.OnClickListener {
    public final FragmentHomeBinding updateBanner;
    public long lastClickTime;
    public final HomeFragment fragment;

    public FirmwareUpdateClickListener(HomeFragment fragment, FragmentHomeBinding binding) {
        this.fragment = fragment;
        this.updateBanner = binding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is updated even for ignored clicks, so taps at 0, 200 and 400 ms run only
        // the first one.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            HomePresenter presenter = this.fragment.getPresenter();
            MapiDevice mapiDevice = presenter.device;
            // With no current device nothing is saved, but the banner is still reset.
            if (mapiDevice != null) {
                mapiDevice.setLastShownFirmwareUpdate(System.currentTimeMillis());
                presenter.deviceRepo.updateDevice(mapiDevice);
            }
            this.updateBanner.getRoot().setProgress(0.0f);
        }
        this.lastClickTime = currentTimeMillis;
    }
}
