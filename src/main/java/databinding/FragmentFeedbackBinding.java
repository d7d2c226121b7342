/*
 * Wraps a feedback button passed in by the caller; no lookup or null check happens here.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_feedback: its feedback button; the root is the button's parent.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    public final MaterialButton feedbackBtn;

    public FragmentFeedbackBinding(MaterialButton feedbackBtn) {
        this.feedbackBtn = feedbackBtn;
    }

    @Override
    public View getRoot() {
        // Derived on each call, so it returns null while the button is detached.
        return (View) feedbackBtn.getParent();
    }
}
