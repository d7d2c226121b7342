/*
 * Tab listener that holds the tab bar to the tab selected when the listener was built. Whenever a
 * tab is unselected, it asks the tab at the saved position to be selected again. Selecting or
 * reselecting a tab changes nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabRestoreListener implements TabLayout.OnTabSelectedListener {
    public final int initialTab;
    public final HomeFragment fragment;

    public TabRestoreListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
        // Read once at construction, so the tabs must already show the wanted selection. With no
        // tab selected the position is -1, getTabAt returns null, and nothing is reselected.
        this.initialTab = homeFragment.getBinding().tabs.getSelectedTabPosition();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        HomeFragment homeFragment = this.fragment;
        TabLayout.Tab tabAt = homeFragment.getBinding().tabs.getTabAt(this.initialTab);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
