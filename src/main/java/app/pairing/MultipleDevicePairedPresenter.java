/*
 * Presenter with no logic of its own; it only hands the coroutine dispatcher to BasePresenter.
 */
package app.pairing;

import app.injection.BasePresenter;
import app.injection.ErrorHandler;

public final class MultipleDevicePairedPresenter extends BasePresenter<ErrorHandler, MultipleDevicePairedView> {
    public MultipleDevicePairedPresenter(kotlinx.coroutines.CoroutineDispatcher tasks) {
        super(tasks);
    }
}
