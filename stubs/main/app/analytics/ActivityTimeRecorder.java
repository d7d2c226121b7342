package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the part that records when the app was last active.
 */
public class ActivityTimeRecorder extends ManagedComponent {
    public long lastActiveTime;

    public ActivityTimeRecorder(MeasurementHost host) {
        super(host);
    }

    public void m(long time) {
        lastActiveTime = time;
    }
}
