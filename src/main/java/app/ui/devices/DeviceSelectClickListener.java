/*
 * Row click handler that passes its device to the adapter's onDeviceSelected callback and drops
 * any click that comes less than 300 ms after the previous one.
 */
package app.ui.devices;

import android.view.View;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

/**
 * We will filter out rapid multiple clicks here
 */
public final class DeviceSelectClickListener implements View.OnClickListener {
    public final PairedDevicesAdapter adapter;
    public final MapiDevice device;
    public long lastClickTime = 0L;

    public DeviceSelectClickListener(PairedDevicesAdapter adapter, MapiDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Every click, dropped or not, resets lastClickTime. Steady taps 200 ms apart therefore
        // fire only the first: taps at 200 and 400 each trail the click before them by less than
        // 300 ms.
        if (currentTime >= (lastClickTime + 300))
            adapter.onDeviceSelected.invoke(device);
        lastClickTime = currentTime;
    }
}
