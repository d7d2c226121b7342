package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a part of the measurement engine, bound to its host.
 */
public class EnginePart {
    public final MeasurementHost n;
    public final int kind;

    public EnginePart(MeasurementHost host, int kind) {
        this.n = host;
        this.kind = kind;
    }

    public void g() {
    }
}
