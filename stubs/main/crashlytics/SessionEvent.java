package crashlytics;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): one event of a crash report
 * session, as the event store persists it.
 */
public final class SessionEvent {
    public final long timestamp;
    public final String type;

    public SessionEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
