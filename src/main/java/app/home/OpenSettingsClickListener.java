/*
 * Click handler that opens device settings through the presenter's view. It does so only when the
 * real-device flow is off and a view is attached. Clicks within 300 ms of the previous click,
 * including ignored ones, do nothing.
 */
package app.home;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final HomeFragment fragment;

    public OpenSettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeMvpView homeView;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= this.lastClickTime + 300) {
            HomePresenter presenter = this.fragment.getPresenter();
            // In the real-device flow the click only updates lastClickTime.
            if (!presenter.preferences.isRealDeviceFlow() && (homeView = presenter.getView()) != null) {
                homeView.openDeviceSettings();
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}
