/*
 * Static logging under one tag; debug and warn read AppConfig.enabled on every call.
 */
package logging;

import android.util.Log;

import config.AppConfig;

/**
 * The app's logger: writes to logcat while AppConfig.enabled is on.
 */
public final class Logger {
    private static final String TAG = "MicApp";

    public static void debug(String message) {
        if (AppConfig.enabled) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        if (AppConfig.enabled) {
            Log.w(TAG, message);
        }
    }

    /**
     * Unlike debug and warn, error skips the AppConfig.enabled check, so errors reach logcat
     * either way.
     */
    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
