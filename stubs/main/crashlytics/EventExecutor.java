package crashlytics;

/**
 * Stand-in for an R8-merged Crashlytics internal (not served by any registry), of which the event
 * store only keeps an instance.
 */
public final class EventExecutor {
    public final int kind;

    public EventExecutor(int kind) {
        this.kind = kind;
    }
}
