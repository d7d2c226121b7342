/*
 * Binds the main screen. inflate creates the layout and hands it to bind, which finds the
 * navigation host container and the toolbar and wraps the navigation view in its own nested
 * binding. getRoot returns the drawer layout.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.galvemex.roger.myrogermic.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;
    public final FragmentContainerView fragmentContainer;
    public final NavViewBinding navView;
    public final MaterialToolbar toolbar;


    public MainLayoutBinding(DrawerLayout drawerLayout,
                             FragmentContainerView fragmentContainer,
                             NavViewBinding navView,
                             CoordinatorLayout viewRoot,
                             MaterialToolbar toolbar) {

        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return drawerLayout;
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated tree detached, with no layout
        // params taken from a parent.
        return bind(inflater.inflate(R.layout.main_layout, null, false));
    }

    public static MainLayoutBinding bind(View view) {
        // The passed view must itself be the DrawerLayout, because the cast applies to that root
        // rather than to a looked-up child; a missing id yields a null field.
        return new MainLayoutBinding((DrawerLayout) view, view.findViewById(R.id.navHostFragment),
                NavViewBinding.bind(view.findViewById(R.id.navView)), view.findViewById(R.id.viewRoot),
                view.findViewById(R.id.toolbar));
    }
}
