/*
 * Toggles the navigation drawer from a click: an open drawer is closed through
 * MainActivity.closeDrawerAndCollapseLegal, and a closed one is opened at the start edge.
 */
package app.injection;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvemex.roger.myrogermic.MainActivity;

import app.binding.MainLayoutBinding;

public final class DrawerClickListener implements View.OnClickListener {
    public final MainLayoutBinding drawerBinding;
    public final MainActivity activity;

    public DrawerClickListener(MainLayoutBinding drawerBinding, MainActivity activity) {
        this.drawerBinding = drawerBinding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainLayoutBinding drawerBinding = this.drawerBinding;
        MainActivity activity = this.activity;
        DrawerLayout drawerLayout = drawerBinding.drawerLayout;
        ConstraintLayout constraintLayout = drawerBinding.navView.root;
        // isDrawerOpen takes the drawer view itself; the nav view's root must be a drawer child of
        // this layout, or DrawerLayout throws IllegalArgumentException.
        if (drawerLayout.isDrawerOpen(constraintLayout)) {
            activity.closeDrawerAndCollapseLegal();
            return;
        }
        // 8388611 is Gravity.START. With no drawer view at the start gravity, the click throws
        // IllegalArgumentException rather than doing nothing.
        drawerLayout.openDrawer(8388611);
    }
}
