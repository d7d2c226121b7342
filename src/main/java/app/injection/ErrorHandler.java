/*
 * Callback pair for reporting a failure or a successful completion.
 */
package app.injection;

public interface ErrorHandler {

    void onError(Throwable error);

    void onComplete();
}
