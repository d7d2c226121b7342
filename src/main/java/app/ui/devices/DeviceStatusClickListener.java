/*
 * Click handler for a row's status icon that passes its device to the adapter's onStatusClick
 * callback, using the same 300 ms debounce as the row listener.
 */
package app.ui.devices;

import android.view.View;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

/**
 * We will filter out rapid multiple clicks here
 */
public final class DeviceStatusClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final MapiDevice device;
    public final PairedDevicesAdapter adapter;

    public DeviceStatusClickListener(PairedDevicesAdapter adapter, MapiDevice device) {
        this.adapter = adapter;
        this.lastClickTime = 0;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The initial lastClickTime of 0 lets the first click through, because wall-clock
        // milliseconds are far above 300. Each later click must come at least 300 ms after the
        // last click seen, whether or not that click was accepted.
        if (currentTime >= (lastClickTime + 300)) {
            adapter.onStatusClick.invoke(device);
        }
        lastClickTime = currentTime;
    }
}
