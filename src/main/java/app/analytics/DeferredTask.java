package app.analytics;

/**
 * Runnable that passes a time value to one of several host components,
 * selected by its kind.
 */
public final class DeferredTask implements Runnable {

    /** Component the task works on. */
    public final ManagedComponent target;

    /** Time value passed to the target. */
    public final long time;

    /** Task type that selects the work done in {@link #run()}. */
    public final int kind;

    /**
     * Creates a new DeferredTask.
     *
     * @param call component the task works on
     * @param time time value passed to the target
     * @param kind task type
     */
    public DeferredTask(ManagedComponent call, long time, int kind) {
        super();
        this.kind = kind;
        this.target = call;
        this.time = time;
    }

    /**
     * Runs the work selected by the task type.
     */
    @Override
    public final void run() {
        // Kind 0 calls ActivityTimeRecorder.m. Kind 1 stores the time as the session timeout. Any other
        // kind runs the resume handling, which requires a ScreenSessionTracker target.
        switch (kind) {
            case 0:
                ((ActivityTimeRecorder) target).m(time);
                break;
            case 1: {
                ClientMeasurementService clientService = (ClientMeasurementService) target;
                clientService.n.r().w.b(time);
                clientService.n.d().z.b(time, "Session timeout duration set");
                break;
            }
            default: {
                long timestamp = time;
                final ScreenSessionTracker host = (ScreenSessionTracker) target;
                host.g();
                host.k();
                host.n.d().A.b(timestamp, "Activity resumed, time");
                // The C flag is read here before it is cleared below. Reordering those steps
                // changes whether the tracker restarts.
                if (host.n.t.p() || host.n.r().C.b()) {
                    final ScreenEngagementTracker tracker = host.r;
                    tracker.host.g();
                    tracker.timer.a();
                    // Both tracker marks restart at the resume time, so time spent before the
                    // resume is not counted.
                    tracker.sessionStartTime = timestamp;
                    tracker.lastEventTime = timestamp;
                }
                // Any pending callback is removed and C is reset to false on every resume.
                CallbackHolder callbackHolder = host.s;
                ((ScreenSessionTracker) callbackHolder.b).g();
                ScreenSessionCallback callback = (ScreenSessionCallback) callbackHolder.a;
                if (callback != null) {
                    ((ScreenSessionTracker) callbackHolder.b).p.removeCallbacks(callback);
                }
                ((ScreenSessionTracker) callbackHolder.b).n.r().C.a(false);
                SessionHandler sessionHandler = host.q;
                sessionHandler.a.g();
                // The session handler gets the current wall clock, not the task's time value.
                if (sessionHandler.a.n.g()) {
                    long ms = System.currentTimeMillis();
                    sessionHandler.b(false, ms);
                }
                break;
            }
        }
    }
}
