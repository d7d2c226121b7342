package app.analytics;

import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the engine's host: its scheduler, log, stored values, settings and event sink, and the count of its parts still to initialize.
 */
public class MeasurementHost {
    public int R;
    public int initializedParts;
    public boolean enabled = true;
    public final Config t = new Config();
    private final Scheduler scheduler = new Scheduler();
    private final LogChannels log = new LogChannels();
    private final Stored stored = new Stored();
    private final Identity identity = new Identity();
    private final Events events = new Events();

    public Scheduler a() {
        return scheduler;
    }

    public void b() {
        initializedParts++;
    }

    public LogChannels d() {
        return log;
    }

    public boolean g() {
        return enabled;
    }

    public Stored r() {
        return stored;
    }

    public Events t() {
        return events;
    }

    public Identity u() {
        return identity;
    }

    public static final class Scheduler {
        public void g() {
        }
    }

    public static final class LogChannels {
        public final Channel A = new Channel(Log.VERBOSE);
        public final Channel z = new Channel(Log.DEBUG);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(long value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }

    public static final class Stored {
        public final LongValue A = new LongValue();
        public final LongValue w = new LongValue();
        public final FlagValue C = new FlagValue();
    }

    public static final class LongValue {
        public long value;

        public void b(long newValue) {
            value = newValue;
        }
    }

    public static final class FlagValue {
        public boolean value;

        public boolean b() {
            return value;
        }

        public void a(boolean newValue) {
            value = newValue;
        }
    }

    public static final class Config {
        public final List<Object> enabledFlags = new ArrayList<>();
        public boolean foreground;

        public boolean o(String appId, Object flag) {
            return enabledFlags.contains(flag);
        }

        public boolean p() {
            return foreground;
        }
    }

    public static final class Identity {
        public String screenName;

        public Bundle m(boolean foregroundOnly) {
            Bundle screen = new Bundle();
            screen.putString("_sn", screenName);
            return screen;
        }
    }

    public static final class Events {
        public final List<Bundle> logged = new ArrayList<>();

        public void n(String origin, String name, Bundle params) {
            Bundle event = new Bundle(params);
            event.putString("_o", origin);
            event.putString("_n", name);
            logged.add(event);
        }
    }
}
