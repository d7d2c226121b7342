package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import layout.LayoutBinding;

/**
 * Holds the drawer, fragment container, navigation host binding and toolbar. All fields are final,
 * so the binding always refers to the views it was built with.
 */
public final class MainLayoutBinding implements LayoutBinding {

    public final DrawerLayout drawerLayout;
    public final FragmentContainerView fragmentContainer;
    public final NavViewBinding navigationHost;
    public final MaterialToolbar toolbar;


    public MainLayoutBinding(DrawerLayout drawerLayout,
                             FragmentContainerView fragmentContainer,
                             NavViewBinding navigationHost,
                             CoordinatorLayout viewRoot,
                             MaterialToolbar toolbar) {

        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navigationHost = navigationHost;
        this.toolbar = toolbar;
    }
}
