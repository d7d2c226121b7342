package app.analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a timer that runs its owner's task once after a delay, until cancelled.
 */
public class EngagementTimer {
    public final int kind;
    public final MeasurementHost host;
    public final Object owner;
    public long scheduledAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            scheduledAt = 0;
            if (owner instanceof ScreenEngagementTracker) {
                ScreenEngagementTracker tracker = (ScreenEngagementTracker) owner;
                tracker.sendEngagement(false, false, android.os.SystemClock.elapsedRealtime());
            }
        }
    };

    public EngagementTimer(int kind, MeasurementHost host, Object owner) {
        this.kind = kind;
        this.host = host;
        this.owner = owner;
    }

    public void a() {
        scheduledAt = 0;
        handler.removeCallbacks(task);
    }

    public void c(long delayMillis) {
        a();
        scheduledAt = System.currentTimeMillis();
        handler.postDelayed(task, delayMillis);
    }
}
