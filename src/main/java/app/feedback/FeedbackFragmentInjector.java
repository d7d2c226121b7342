/*
 * Declares the single method through which a FeedbackFragment receives its injected dependencies.
 */
package app.feedback;

import com.galvemex.roger.myrogermic.ui.feedback.FeedbackFragment;

public interface FeedbackFragmentInjector {
    void injectFeedbackFragment(FeedbackFragment fragment);
}
