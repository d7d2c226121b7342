package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the current crash settings,
 * of which callers read the session limits' most events kept per session.
 */
public final class SettingsController implements SettingsProvider {
    public final AtomicReference<Settings> settings;

    public SettingsController(int maxEventsPerSession) {
        settings = new AtomicReference<>(new Settings(new SessionLimits(maxEventsPerSession)));
    }

    public static final class Settings {
        public final SessionLimits sessionLimits;

        public Settings(SessionLimits sessionLimits) {
            this.sessionLimits = sessionLimits;
        }
    }

    public static final class SessionLimits {
        public final int maxEventsPerSession;

        public SessionLimits(int maxEventsPerSession) {
            this.maxEventsPerSession = maxEventsPerSession;
        }
    }
}
