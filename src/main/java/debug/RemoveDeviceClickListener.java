/*
 * Debug click handler that removes the last device from the fragment's device list, if there is
 * one, and refreshes the fragment's counter.
 */
package debug;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.galvemex.roger.myrogermic.dev.DebugFragment;

import java.util.ArrayList;

public final class RemoveDeviceClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final DebugFragment fragment;

    public RemoveDeviceClickListener(DebugFragment debugFragment) {
        this.fragment = debugFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 300 ms.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            DebugFragment debugFragment = this.fragment;
            ArrayList arrayList = debugFragment.devices;
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            // On an empty list nothing is removed, but the counter is still refreshed.
            if (!arrayList.isEmpty()) {
                arrayList.remove(app.analytics.AnalyticsHelpers.lastIndex(arrayList));
            }
            debugFragment.updateCounter();
        }
        // Updated on every click, ignored ones included, so quick repeated clicks stay ignored
        // until a 300 ms gap.
        this.lastClickTime = currentTimeMillis;
    }
}
