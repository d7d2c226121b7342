package app.crash.session;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the native crash files of one
 * session.
 */
public interface NativeSession {
}
