package app.analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the part that follows the app's screen sessions.
 */
public class ScreenSessionTracker extends ManagedComponent {
    public final Handler p = new Handler(Looper.getMainLooper());
    public final ScreenEngagementTracker r;
    public final CallbackHolder s;
    public final SessionHandler q;
    public int checks;

    public ScreenSessionTracker(MeasurementHost host) {
        super(host);
        r = new ScreenEngagementTracker(this);
        s = new CallbackHolder(this);
        q = new SessionHandler(this);
    }

    public void h() {
        checks++;
    }

    public void k() {
        checks++;
    }
}
