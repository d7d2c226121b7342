package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the session handler: the time the last session was started.
 */
public class g6_2 {
    public final h6_2 a;
    public long sessionStart;

    public g6_2(h6_2 host) {
        this.a = host;
    }

    public void b(boolean fromBackground, long time) {
        sessionStart = time;
    }
}
