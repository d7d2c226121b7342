package app.crash.session;

import crashmodel.SessionParams;

/**
 * Bridge to the native crash layer; sessions are queried and opened by id.
 */
public interface NativeSessionBridge {

  NativeSession getSession(String sessionId);

  boolean hasCurrentSession();

  /** Opens a new session in the underlying native layer. */
  void openSession(
      String sessionId,
      String sessionGenerator,
      long startedAtSeconds,
      SessionParams sessionData);

  boolean hasSession(String sessionId);
}
