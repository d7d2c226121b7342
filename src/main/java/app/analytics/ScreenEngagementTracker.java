package app.analytics;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * Tracks how long a screen has been exposed and records user engagement ("_e" events
 * with an "_et" duration parameter).
 */
public final class ScreenEngagementTracker {

    /**
     * Elapsed realtime at which the current engagement period started.
     */
    public long sessionStartTime;

    /**
     * Elapsed realtime of the last recorded engagement.
     */
    public long lastEventTime;

    /**
     * Timer restarted after each recorded engagement.
     */
    public final EngagementTimer timer;

    /**
     * Owning component.
     */
    public final ScreenSessionTracker host;

    /**
     * Creates a tracker for the given host.
     *
     * @param host owning component
     */
    public ScreenEngagementTracker(ScreenSessionTracker host) {
        super();
        this.host = host;
        this.timer = new EngagementTimer(0, host.n, this);
        // Both marks start at construction time, so the first measurement counts from there.
        this.sessionStartTime = SystemClock.elapsedRealtime();
        this.lastEventTime = sessionStartTime;
    }


    /**
     * Records user engagement since the last recorded point.
     *
     * @param force record even if the screen was exposed for less than 1000 ms
     * @param auto when true, the whole period since the start is recorded and no "_e" event is logged
     * @param now current elapsed realtime in ms
     * @return true if engagement was recorded, false if skipped
     */
    public final boolean sendEngagement(boolean force, boolean auto, long now) {
        this.host.g();
        this.host.h();
        ((EngagementFlags) EngagementFlagHolder.o.n.a()).a();

        // When flag c0 is off the time is stored unconditionally; when it is on, only if n.g() is
        // true.
        if (!this.host.n.t.o(null, MeasurementFlags.c0)) {
            this.host.n.r().A.b(System.currentTimeMillis());
        } else {
            if (this.host.n.g()) {
                this.host.n.r().A.b(System.currentTimeMillis());
            }
        }

        // Measured from sessionStartTime. Starting at 5000 and called at 5600 gives 600 ms, which
        // is skipped unless force is true.
        long timestamp = now - this.sessionStartTime;

        // Skip short exposures unless forced
        if (!force && timestamp < 1000L) {
            this.host.n.d().A.b(timestamp, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }

        // When not auto, the duration is taken from the last recorded event instead, and that mark
        // moves to now.
        if (!auto) {
            timestamp = now - this.lastEventTime;
            this.lastEventTime = now;
        }

        // Log debug engagement event
        this.host.n.d().A.b(timestamp, "Recording user engagement, ms");

        // Build event bundle with _et parameter
        Bundle bundle = new Bundle();
        bundle.putLong("_et", timestamp);

        boolean foreground = this.host.n.t.p();

        ScreenParams.t(
            this.host.n.u().m(!foreground),
            bundle,
            true
        );

        if (!auto) {
            // The "_e" event is logged only when auto is false. The bundle is still built either
            // way.
            this.host.n.t().n("auto", "_e", bundle);
        }

        // The start mark moves to now even in auto mode, so the next period begins here.
        this.sessionStartTime = now;

        // Restart the timer
        this.timer.a();
        // Reschedules the timer for 3600000 ms, one hour, after every recorded engagement.
        this.timer.c(3600000L); // 1 hour

        return true;
    }
}
