package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the measurement service's entry point, bound to its service.
 */
public class h4_2 {
    public final p6_2 a;

    public h4_2(p6_2 service) {
        this.a = service;
    }
}
