package app.injection;

import com.galvemex.roger.myrogermic.MainActivity;

public final class NavigationListener implements b1.m_2.b_2 {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // b1.m_2.b_2
    public final void a(b1.m_2 controller, b1.v destination) {
        MainActivity activity = this.activity;
        activity.closeDrawerAndCollapseLegal();
    }
}
