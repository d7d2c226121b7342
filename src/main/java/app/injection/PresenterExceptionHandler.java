/*
 * Coroutine exception handler placed in each presenter scope; it forwards uncaught failures to the
 * presenter's current view through onError.
 */
package app.injection;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PresenterExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BasePresenter presenter;

    public PresenterExceptionHandler(BasePresenter presenter) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in the scope's context.
        super(CoroutineExceptionHandler.Key);
        this.presenter = presenter;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "<this>");

        // Cancellation is expected when detachView cancels the scope, so it never reaches the
        // view. The view is read at failure time, and the error is dropped if none is attached.
        if (!(exception instanceof CancellationException)) {
            ErrorHandler viewCallbacks = (ErrorHandler) this.presenter.getView();
            if (viewCallbacks != null) {
                viewCallbacks.onError(exception);
            }
        }
    }
}
