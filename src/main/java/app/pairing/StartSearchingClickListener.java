package app.pairing;

import android.os.Build;
import android.view.View;

import com.galvemex.roger.myrogermic.ui.pairing.StartSearchingFragment;

/**
 * Starts the Bluetooth flow on the fragment. Skipped clicks still move lastClickTime, so a burst
 * of taps fires once.
 */
public final class StartSearchingClickListener implements View.OnClickListener {
    public final StartSearchingFragment fragment;
    public long lastClickTime;

    public StartSearchingClickListener(StartSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            // From API 31 on, the Bluetooth runtime permissions are requested first.
            if (Build.VERSION.SDK_INT >= 31) {
                this.fragment.settingsLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
            } else {
                // Below API 31 no permission request is made; the presenter state is refreshed
                // directly.
                this.fragment.getPresenter().refreshState();
            }
        }
        this.lastClickTime = clickTime;
    }
}
