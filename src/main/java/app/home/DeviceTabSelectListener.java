/*
 * Maps tab selection to device modes. When a tab is selected, the mode at the same index in the
 * list given at construction is passed to the presenter's selectMode. Reselecting or unselecting a
 * tab changes nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import java.util.List;

import app.model.DeviceMode;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final List<DeviceMode> devices;
    public final HomeFragment fragment;

    public DeviceTabSelectListener(HomeFragment fragment, List<? extends DeviceMode> devices) {
        this.fragment = fragment;
        this.devices = (List<DeviceMode>) devices;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Tab positions must line up with the devices list; a position past its end throws
        // IndexOutOfBoundsException.
        this.fragment.getPresenter().selectMode(this.devices.get(tab.getPosition()));
    }
}
