package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the measurement service: its store, consent per app and the current screen.
 */
public class MeasurementEngine {
    public final MeasurementHost host;
    public final MeasurementStore p = new MeasurementStore();
    public final Map<String, StorageConsent> consents = new HashMap<>();
    public String Q;
    public ScreenInfo P;
    public int started;

    public MeasurementEngine(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementHost.Scheduler a() {
        return host.a();
    }

    public void b() {
        started++;
    }

    public MeasurementHost.LogChannels d() {
        return host.d();
    }

    public static void H(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public StorageConsent K(String appId) {
        StorageConsent consent = consents.get(appId);
        return consent != null ? consent : StorageConsent.b(null);
    }

    public MeasurementStore.AppInfo I(AppMeasurementConfig config) {
        return p.appInfo(config.n);
    }
}
