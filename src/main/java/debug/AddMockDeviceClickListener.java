/*
 * Debug click handler that appends a mocked device with a random UUID as its id to the fragment's
 * device list, up to ten devices, then refreshes the fragment's counter.
 */
package debug;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.galvemex.roger.myrogermic.dev.DebugFragment;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;


import java.util.ArrayList;
import java.util.UUID;

public final class AddMockDeviceClickListener implements View.OnClickListener {
    public final DebugFragment fragment;
    /**
     * Starts at 0, so the first click always passes.
     */
    public long lastClickTime;

    public AddMockDeviceClickListener(DebugFragment debugFragment) {
        this.fragment = debugFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 300 ms.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            DebugFragment debugFragment = this.fragment;
            debugFragment.getClass();
            String string = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
            // With ten devices present the click adds nothing but still refreshes the counter.
            if (debugFragment.devices.size() < 10) {
                ArrayList arrayList = debugFragment.devices;
                int length = string.length();
                // Takes the last three characters of the UUID string, or the whole string if it
                // were shorter, as the name suffix.
                String suffix = string.substring(length - (3 > length ? length : 3));
                Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                String name = "Roger On[mocked]" + suffix;
                arrayList.add(new MapiDevice(string, name, false, false, null, null, false, false, System.currentTimeMillis(), null));
            }
            debugFragment.updateCounter();
        }
        // Updated on every click, ignored ones included, so a run of rapid clicks stays ignored
        // until a 300 ms gap.
        this.lastClickTime = currentTimeMillis;
    }
}
