/*
 * Editor-action function for a TextInputView, used through EditorActionDelegate. On a "done"
 * action, when the view shows no error, it trims the text and writes it back. It then passes the
 * trimmed text to the optional onTextConfirmedListener, hides the keyboard and clears focus. The
 * return value tells the TextView whether the action was consumed.
 */
package app.dialog.ui;

import android.text.Editable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.galvemex.roger.myrogermic.utils.TextInputView;

import app.analytics.AnalyticsHelpers;
import app.binding.InputBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TextConfirmEditorAction extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final TextInputView inputView;

    public TextConfirmEditorAction(TextInputView textInputView) {
        super(3);
        this.inputView = textInputView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextView textView = (TextView) obj;
        // The second argument must be a Number, since it is the action id boxed by
        // EditorActionDelegate.
        int intValue = ((Number) obj2).intValue();
        boolean handled = false;
        // 6 is the IME "done" action
        if ((intValue & 255) == 6) {
            // With an error showing, the action is still reported as handled, but the text is not
            // trimmed, confirmed or unfocused.
            if (!this.inputView.hasError) {
                InputBinding binding = this.inputView.binding;
                // The binding is read three times, and a null at any read throws Kotlin's
                // UninitializedPropertyAccessException naming "binding".
                if (binding != null) {
                    Editable text = ((TextInputEditText) binding.editText).getText();
                    String textValue;
                    // A null Editable is treated as empty text, so an empty field confirms as "".
                    if (text == null || (textValue = text.toString()) == null) {
                        textValue = "";
                    }
                    // Leading and trailing whitespace is removed, so "  abc  " becomes "abc".
                    String trimmed = StringsKt.trim(textValue).toString();
                    InputBinding binding2 = this.inputView.binding;
                    if (binding2 != null) {
                        ((TextInputEditText) binding2.editText).setText(trimmed);
                        // The field has already been rewritten with the trimmed text before the
                        // listener is called with that same value.
                        Function1<String, Unit> onTextConfirmedListener = this.inputView.getOnTextConfirmedListener();
                        if (onTextConfirmedListener != null) {
                            onTextConfirmedListener.invoke(trimmed);
                        }
                        InputBinding binding3 = this.inputView.binding;
                        if (binding3 != null) {
                            TextInputEditText textInputEditText = (TextInputEditText) binding3.editText;
                            Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.editText");
                            // The keyboard is hidden and focus cleared only after the listener has
                            // run.
                            AnalyticsHelpers.hideKeyboard(textInputEditText);
                            this.inputView.clearFocus();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Every "done" action is consumed, whether or not an error was showing.
            handled = true;
        }
        // Any other action returns false, so the TextView applies its default handling.
        return Boolean.valueOf(handled);
    }
}
