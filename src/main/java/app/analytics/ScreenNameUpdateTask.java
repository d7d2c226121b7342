package app.analytics;

/**
 * Updates the current screen name and class on the analytics service.
 */
public final class ScreenNameUpdateTask implements Runnable {


    /** Owner holding the analytics service. */
    public final MeasurementEntryPoint owner;

    /** The new screen name, or null if only the class is updated. */
    public final String screenName;

    /** The screen class name. */
    public final String screenClass;

    /** Source passed to the new screen record. */
    public final String source;

    /** Timestamp stored with the new screen record. */
    public final long timestamp;

    /**
     * Constructor.
     *
     * @param owner owner holding the analytics service
     * @param screenName screen name, or null for class-only updates
     * @param screenClass screen class name
     * @param source source passed to the new screen record
     * @param timestamp timestamp stored with the new screen record
     */
    public ScreenNameUpdateTask(MeasurementEntryPoint owner, String screenName, String screenClass, String source, long timestamp) {
        super();
        this.owner = owner;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // With a null name, the class is updated and P cleared only if the current class is null
        // or equal. Otherwise nothing changes.
        if (this.screenName == null) {
            MeasurementEngine analytics = this.owner.a;
            String screenClass = this.screenClass;
            // a().g() runs before Q is read.
            analytics.a().g();
            String currentScreenClass = analytics.Q;
            if (currentScreenClass == null || currentScreenClass.equals(screenClass)) {
                analytics.Q = screenClass;
                analytics.P = null;
            }
            return;
        }
        // The screen record is built before the class check and used in every branch.
        ScreenInfo screenName = new ScreenInfo(this.source, this.screenName, this.timestamp);
        MeasurementEngine analytics = this.owner.a;
        String screenClass = this.screenClass;
        analytics.a().g();
        String currentScreenClass = analytics.Q;
        // Both branches set Q and P the same way, so a non-null name always replaces the current
        // screen whatever the previous class was.
        if (currentScreenClass == null || currentScreenClass.equals(screenClass)) {
            analytics.Q = screenClass;
            analytics.P = screenName;
            return;
        }

        analytics.Q = screenClass;
        analytics.P = screenName;
    }
}
