package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the part that records when the app was last active.
 */
public class h1_2 extends ManagedComponent {
    public long lastActiveTime;

    public h1_2(z3_2 host) {
        super(host);
    }

    public void m(long time) {
        lastActiveTime = time;
    }
}
