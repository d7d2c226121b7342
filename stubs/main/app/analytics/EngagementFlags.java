package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * engagement flags, of which callers read whether engagement is recorded.
 */
public final class EngagementFlags {
    public boolean recordEngagement = true;

    public boolean a() {
        return recordEngagement;
    }
}
