package crashtasks;

import app.crash.session.NativeSessionBridge;
import com.google.firebase.inject.Deferred;
import crashmodel.SessionParams;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): opens the session on the
 * native crash handler once it is available.
 */
public final class OpenSessionTask implements Deferred.DeferredHandler {
    private final String sessionId;
    private final String generator;
    private final long startedAtSeconds;
    private final SessionParams params;

    public OpenSessionTask(String sessionId, String generator, long startedAtSeconds, SessionParams params) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAtSeconds = startedAtSeconds;
        this.params = params;
    }

    @Override
    public void handle(Provider provider) {
        ((NativeSessionBridge) provider.get()).openSession(sessionId, generator, startedAtSeconds, params);
    }
}
