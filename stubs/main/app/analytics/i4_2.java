package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a part of the measurement engine, bound to its host.
 */
public class i4_2 {
    public final z3_2 n;
    public final int kind;

    public i4_2(z3_2 host, int kind) {
        this.n = host;
        this.kind = kind;
    }

    public void g() {
    }
}
