/*
 * Forwards native-session queries to a delegate bridge held in `delegate`, and answers with the
 * shared no-op session or `false` while that reference is still null. The constructor casts the
 * provider to `Deferred` and registers a `ProviderCallback` built from this instance.
 * `openSession` never reads `delegate`. Instead it always queues an `OpenSessionTask` on the same
 * `Deferred`, so the open request is handed to the provider's availability callback and not to
 * whatever delegate is currently set.
 */
package app.crash.session;

import android.util.Log;

import com.google.firebase.inject.Deferred;

import crashmodel.SessionParams;

import crashtasks.OpenSessionTask;
import crashtasks.ProviderCallback;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link NativeSessionBridge} implementation that returns a no-op {@link NativeSession} until an
 * underlying bridge is made available.
 */
public final class DeferredNativeSessionBridge implements NativeSessionBridge {
  /**
   * One shared stateless session, returned by `getSession` for every id while no delegate is set.
   */
  public static final NoOpSession NO_OP = new NoOpSession();

  /**
   * Starts null, and nothing in this class sets it. Each query reads it once into a local so that
   * the null check and the call use the same value.
   */
  public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);
  public final Provider<NativeSessionBridge> provider;

  /**
   * The provider must be a Deferred, or the cast in this constructor and in openSession
   * throws.
   */
  public DeferredNativeSessionBridge(Provider<NativeSessionBridge> provider) {
    this.provider = provider;
    ((Deferred) provider).whenAvailable(new ProviderCallback(1, this));
  }

  @Override
  public NativeSession getSession(String sessionId) {
    final NativeSessionBridge delegate = this.delegate.get();
    // With no delegate the session id is ignored and `NO_OP` is returned. Callers never receive
    // null here unless the delegate returns it.
    return delegate == null ? NO_OP : delegate.getSession(sessionId);
  }

  @Override
  public boolean hasCurrentSession() {
    final NativeSessionBridge delegate = this.delegate.get();
    // Without a delegate this reports `false` and does not wait for one.
    return delegate != null && delegate.hasCurrentSession();
  }

  @Override
  public void openSession(
      String sessionId,
      String sessionGenerator,
      long startedAtSeconds,
      SessionParams sessionData) {
    String prefix = "Deferring native open session: ";
    String message = prefix + sessionId;

    // Only the tag's verbose level gates the log call. The message string is built either way.
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    ((Deferred) provider)
        .whenAvailable(new OpenSessionTask(sessionId, sessionGenerator, startedAtSeconds, sessionData));
  }

  @Override
  public boolean hasSession(String sessionId) {
    final NativeSessionBridge delegate = this.delegate.get();
    // Like `hasCurrentSession`, an unset delegate means `false` for every id.
    return delegate != null && delegate.hasSession(sessionId);
  }

  public static final class NoOpSession implements NativeSession {}
}
