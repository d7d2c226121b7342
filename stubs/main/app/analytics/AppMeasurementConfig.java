package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): an app's measurement configuration: its id and its stored consent.
 */
public class AppMeasurementConfig {
    public final String n;
    public final String I;

    public AppMeasurementConfig(String appId, String consent) {
        this.n = appId;
        this.I = consent;
    }
}
