/*
 * FAQ screen presenter with no logic of its own; it only hands its dispatcher to BasePresenter.
 */
package app.faq;

import app.injection.BasePresenter;
import app.injection.ErrorHandler;
import faq.FaqView;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FaqPresenter extends BasePresenter<ErrorHandler, FaqView> {
    public FaqPresenter(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
