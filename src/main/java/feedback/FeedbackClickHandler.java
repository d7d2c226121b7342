/*
 * Click listener that asks the feedback presenter's router to open the survey, debounced on
 * wall-clock time.
 */
package feedback;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.feedback.FeedbackFragment;

/**
 * The feedback button: opens the survey, ignoring a tap within 300 ms of the previous one.
 */
public final class FeedbackClickHandler implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public long lastClickTime;

    public FeedbackClickHandler(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime + 300) {
            FeedbackView router = fragment.presenter.getRouter();
            if (router != null) {
                router.openSurvey();
            }
        }
        // Set for ignored taps too: taps at 1000, 1200 and 1450 ms open the survey once, because
        // each one follows the last within 300 ms.
        lastClickTime = now;
    }
}
