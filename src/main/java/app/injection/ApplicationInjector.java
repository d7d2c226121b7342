/*
 * Takes no parameter, so an implementation can act only on state it already holds.
 */
package app.injection;

/** Injects the application's own fields; MaPiApplication has none. */
public interface ApplicationInjector {
    void injectApplication();
}
