package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the measurement service's entry point, bound to its service.
 */
public class MeasurementEntryPoint {
    public final MeasurementEngine a;

    public MeasurementEntryPoint(MeasurementEngine service) {
        this.a = service;
    }
}
