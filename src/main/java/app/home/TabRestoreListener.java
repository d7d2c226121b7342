package app.home;

import com.google.android.material.tabs.TabLayout;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Records which tab is selected at construction, and b() selects that tab again.
 */
public final class TabRestoreListener implements TabLayout.d_2 {
    public final int initialTab;
    public final HomeFragment fragment;

    public TabRestoreListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        // initialTab is fixed here. If no tab is selected it is -1, getTabAt returns null, and
        // nothing gets reselected.
        this.initialTab = homeFragment.getBinding().tabLayout.getSelectedTabPosition();
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        TabLayout.Tab tabAt = homeFragment.getBinding().tabLayout.getTabAt(this.initialTab);
        // The null check also covers a position that no longer exists.
        if (tabAt != null) {
            tabAt.a();
        }
    }

    @Override
    public final void c(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
