package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the session handler: the time the last session was started.
 */
public class SessionHandler {
    public final ScreenSessionTracker a;
    public long sessionStart;

    public SessionHandler(ScreenSessionTracker host) {
        this.a = host;
    }

    public void b(boolean fromBackground, long time) {
        sessionStart = time;
    }
}
