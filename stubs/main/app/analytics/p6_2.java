package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the measurement service: its store, consent per app and the current screen.
 */
public class p6_2 {
    public final z3_2 host;
    public final l_2 p = new l_2();
    public final Map<String, i_2> consents = new HashMap<>();
    public String Q;
    public k5_2 P;
    public int started;

    public p6_2(z3_2 host) {
        this.host = host;
    }

    public z3_2.Scheduler a() {
        return host.a();
    }

    public void b() {
        started++;
    }

    public z3_2.LogChannels d() {
        return host.d();
    }

    public static void H(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public i_2 K(String appId) {
        i_2 consent = consents.get(appId);
        return consent != null ? consent : i_2.b(null);
    }

    public l_2.AppInfo I(x6_2 config) {
        return p.appInfo(config.n);
    }
}
