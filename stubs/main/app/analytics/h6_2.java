package app.analytics;

import android.os.Handler;
import android.os.Looper;
import x2.k_2;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the part that follows the app's screen sessions.
 */
public class h6_2 extends ManagedComponent {
    public final Handler p = new Handler(Looper.getMainLooper());
    public final ScreenEngagementTracker r;
    public final k_2 s;
    public final g6_2 q;
    public int checks;

    public h6_2(z3_2 host) {
        super(host);
        r = new ScreenEngagementTracker(this);
        s = new k_2(this);
        q = new g6_2(this);
    }

    public void h() {
        checks++;
    }

    public void k() {
        checks++;
    }
}
