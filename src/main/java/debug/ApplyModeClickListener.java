/*
 * Debug click handler that applies the chosen mock setup. It marks only the first device in the
 * fragment's list as connected and selected, hands all devices to the paired repository keyed by
 * id, and stores the mode whose radio button is checked in a static field of the device
 * repository. It then saves the real-device switch to preferences and navigates to the splash
 * screen with the back stack cleared. The fragment's injected pairedRepo and prefs must be set
 * before a click, or the click throws.
 */
package debug;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavOptions;

import app.binding.FragmentDebugBinding;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.dev.DebugFragment;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import device.repository.DeviceRepositoryImpl;

import app.preferences.PreferenceContract;

import app.analytics.AnalyticsHelpers;
import kotlin.collections.CollectionsKt;

import pairing.PairedDevicesRepository;

public final class ApplyModeClickListener implements View.OnClickListener {
    public final FragmentDebugBinding binding;
    public final DebugFragment fragment;
    public long lastClickTime;

    public ApplyModeClickListener(DebugFragment debugFragment, FragmentDebugBinding fragmentDebugBinding) {
        this.fragment = debugFragment;
        this.binding = fragmentDebugBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 300 ms.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            // Every device is cleared first, so at most one device, the first in the list, ends up
            // connected and selected.
            Iterator it = this.fragment.devices.iterator();
            while (it.hasNext()) {
                MapiDevice mapiDevice = (MapiDevice) it.next();
                mapiDevice.setConnected(false);
                mapiDevice.setSelected(false);
            }
            MapiDevice firstDevice = (MapiDevice) CollectionsKt.firstOrNull(this.fragment.devices);
            if (firstDevice != null) {
                firstDevice.setConnected(true);
                firstDevice.setSelected(true);
            }
            DebugFragment debugFragment = this.fragment;
            PairedDevicesRepository pairedRepository = debugFragment.pairedRepo;
            if (pairedRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pairedRepo");
                throw null;
            }
            ArrayList arrayList = debugFragment.devices;
            int capacity = AnalyticsHelpers.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            // A LinkedHashMap keeps the list order with a capacity of at least 16; a repeated id
            // keeps its first position but holds the later device.
            Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object obj : arrayList) {
                map.put(((MapiDevice) obj).getId(), obj);
            }
            pairedRepository.setDevices(map);
            ArrayList mockDevices = DeviceRepositoryImpl.sharedPendingList;
            int checkedRadioButtonId = this.binding.rogerState.getCheckedRadioButtonId();
            // Tries modes 1 to 11 in order and uses the first whose radio button id equals the
            // checked one.
            for (int mode : ModeIds._values()) {
                if (ModeIds.idForMode(mode) == checkedRadioButtonId) {
                    // Stored statically, so the chosen mode outlives this fragment and is read by
                    // the device repository.
                    DeviceRepositoryImpl.nextSequence = mode;
                    PreferenceContract preferenceContract = this.fragment.prefs;
                    if (preferenceContract == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    preferenceContract.setRealDeviceFlow(this.binding.switchRealState.isChecked());
                    // Popping up to the graph's root inclusively empties the back stack before the
                    // splash screen opens.
                    int rootId = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).getGraph().getId();
                    androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.toSplash, new Bundle(), new NavOptions.Builder().setPopUpTo(rootId, true).build());
                    // Set here because the return skips the update at the end of the method.
                    this.lastClickTime = currentTimeMillis;
                    return;
                }
            }
            // Reached when no mode's button id matches the checked id, for example when no button
            // is checked; the device changes above have already been pushed to the repository by
            // then.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        this.lastClickTime = currentTimeMillis;
    }
}
