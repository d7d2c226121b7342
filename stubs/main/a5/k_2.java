package a5;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): one event of a crash report
 * session, as the event store persists it.
 */
public final class k_2 {
    public final long timestamp;
    public final String type;

    public k_2(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
