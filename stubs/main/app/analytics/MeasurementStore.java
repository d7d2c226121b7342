package app.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the measurement store: each app's values by name and its app instance id.
 */
public class MeasurementStore {
    public final Map<String, Object> values = new HashMap<>();
    private final Map<String, AppInfo> apps = new HashMap<>();

    public Object K(String name) {
        return values.get(name);
    }

    public AppInfo appInfo(String appId) {
        AppInfo info = apps.get(appId);
        if (info == null) {
            info = new AppInfo(UUID.randomUUID().toString());
            apps.put(appId, info);
        }
        return info;
    }

    public static final class AppInfo {
        private final String appInstanceId;

        AppInfo(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public String w() {
            return appInstanceId;
        }
    }
}
