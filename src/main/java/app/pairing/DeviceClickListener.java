/*
 * Click handler for one device row that hands its device to the owning adapter's routerRef
 * callback and ignores rapid repeat taps.
 */
package app.pairing;

import android.view.View;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

public final class DeviceClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final DeviceListAdapter owner;

    public final MapiDevice device;

    public DeviceClickListener(DeviceListAdapter owner, MapiDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Skip clicks that come within 300 ms of the previous one.
        if (clickTime >= this.lastClickTime + 300) {
            this.owner.routerRef.invoke(this.device);
        }
        // Set even for skipped clicks, so taps at 1000, 1250 and 1500 ms fire only at 1000: each
        // tap is compared with the previous tap, not the last one that fired.
        this.lastClickTime = clickTime;
    }
}
