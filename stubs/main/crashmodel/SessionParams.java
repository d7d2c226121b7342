package crashmodel;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the app, OS and device data
 * that a crash session is opened with.
 */
public final class SessionParams {
}
