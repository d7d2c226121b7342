package f5;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the current crash settings,
 * of which callers read the session limits' most events kept per session.
 */
public final class d_2 implements f_2 {
    public final AtomicReference<Settings> h;

    public d_2(int maxEventsPerSession) {
        h = new AtomicReference<>(new Settings(new SessionLimits(maxEventsPerSession)));
    }

    public static final class Settings {
        public final SessionLimits a;

        public Settings(SessionLimits sessionLimits) {
            this.a = sessionLimits;
        }
    }

    public static final class SessionLimits {
        public final int a;

        public SessionLimits(int maxEventsPerSession) {
            this.a = maxEventsPerSession;
        }
    }
}
