package app.analytics;

import android.os.Bundle;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): adds the current screen's values to an event's parameters.
 */
public class ScreenParams {
    public static void t(Bundle screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            return;
        }
        for (String key : screen.keySet()) {
            if (overwrite || !params.containsKey(key)) {
                params.putString(key, screen.getString(key));
            }
        }
    }
}
