package components;

import java.util.ArrayList;
import java.util.List;

import deferred.Provider;

/**
 * Stand-in for a Firebase components internal (not served under this name): a provider that may
 * not be there yet; handlers given before it is set run when it is.
 */
public final class DeferredProvider<T> implements Provider<T> {
    private final List<Handler<T>> pending = new ArrayList<>();
    private Provider<T> delegate;

    public interface Handler<T> {
        void handle(Provider<T> provider);
    }

    @Override
    public synchronized T get() {
        return delegate == null ? null : delegate.get();
    }

    public void whenAvailable(Handler<T> handler) {
        Provider<T> available;
        synchronized (this) {
            available = delegate;
            if (available == null) {
                pending.add(handler);
                return;
            }
        }
        handler.handle(available);
    }

    public void set(Provider<T> provider) {
        List<Handler<T>> waiting;
        synchronized (this) {
            delegate = provider;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Handler<T> handler : waiting) {
            handler.handle(provider);
        }
    }
}
