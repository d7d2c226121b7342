package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the client-side measurement service.
 */
public class e5_2 extends ManagedComponent {
    public e5_2(z3_2 host) {
        super(host);
    }
}
