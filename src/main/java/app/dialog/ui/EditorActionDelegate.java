/*
 * Editor-action listener that forwards each action to a stored three-argument function. It passes
 * the TextView, the boxed action id and the key event, and returns the function's Boolean as the
 * "consumed" answer.
 */
package app.dialog.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.galvemex.roger.myrogermic.utils.TextInputView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionDelegate implements TextView.OnEditorActionListener {
    public final int variant;
    public final Function3 action;

    public EditorActionDelegate(TextConfirmEditorAction textConfirmEditorAction, int variant) {
        this.variant = variant;
        this.action = textConfirmEditorAction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Both branches make the same call, so the variant value does not change the result.
        switch (this.variant) {
            case 0:
                Function3 action = this.action;
                int defaultValue = TextInputView.DEFAULT_VALUE;
                // A null action fails here with Kotlin's parameter null-check exception before any
                // call is made.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                // The action must return a Boolean. True tells the TextView the action was
                // consumed, and false leaves the default handling in place.
                return ((Boolean) action.invoke(textView, Integer.valueOf(actionId), keyEvent)).booleanValue();
            default:
                Function3 action2 = this.action;
                int defaultValue2 = TextInputView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action2, "$tmp0");
                return ((Boolean) action2.invoke(textView, Integer.valueOf(actionId), keyEvent)).booleanValue();
        }
    }
}
