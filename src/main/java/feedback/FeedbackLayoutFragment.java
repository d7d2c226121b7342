/*
 * Ties the feedback fragment to its injector, and hands the layout id straight up to
 * InjectedFragment.
 */
package feedback;

import com.galvemex.roger.myrogermic.ui.feedback.FeedbackFragment;

import app.feedback.FeedbackFragmentInjector;
import app.injection.InjectedFragment;

/**
 * Hilt base of the feedback screen.
 */
public abstract class FeedbackLayoutFragment extends InjectedFragment {
    public FeedbackLayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException unless this is a FeedbackFragment and component is a
     * FeedbackFragmentInjector; final keeps subclasses from replacing it.
     */
    @Override
    protected final void inject(Object component) {
        ((FeedbackFragmentInjector) component).injectFeedbackFragment((FeedbackFragment) this);
    }
}
