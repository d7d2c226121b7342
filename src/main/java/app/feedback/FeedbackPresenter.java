/*
 * Feedback screen presenter with no logic of its own; its view is only an ErrorHandler, and
 * FeedbackView fills the router slot.
 */
package app.feedback;

import app.injection.BasePresenter;
import app.injection.ErrorHandler;
import feedback.FeedbackView;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FeedbackPresenter extends BasePresenter<ErrorHandler, FeedbackView> {
    public FeedbackPresenter(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
