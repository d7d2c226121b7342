package crashtasks;

import app.crash.session.DeferredNativeSessionBridge;
import app.crash.session.NativeSessionBridge;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): once the native crash handler
 * is available (kind 1), the deferred bridge delegates to it.
 */
public final class ProviderCallback implements Deferred.DeferredHandler {
    private final int kind;
    private final Object target;

    public ProviderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(Provider provider) {
        if (kind == 1) {
            ((DeferredNativeSessionBridge) target).delegate.set((NativeSessionBridge) provider.get());
        }
    }
}
