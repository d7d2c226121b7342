package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the client-side measurement service.
 */
public class ClientMeasurementService extends ManagedComponent {
    public ClientMeasurementService(MeasurementHost host) {
        super(host);
    }
}
