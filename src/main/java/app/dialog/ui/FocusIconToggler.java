/*
 * Focus listener that swaps two icons in an input binding, showing the edit icon while the field
 * is unfocused and the clear icon while it is focused.
 */
package app.dialog.ui;

import android.view.View;
import android.widget.ImageView;

import com.galvemex.roger.myrogermic.utils.TextInputView;

import app.binding.InputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FocusIconToggler implements View.OnFocusChangeListener {
    public final InputBinding binding;

    public FocusIconToggler(InputBinding inputBinding) {
        this.binding = inputBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InputBinding inputBinding = this.binding;
        int defaultValue = TextInputView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(inputBinding, "$this_with");
        ImageView imageView = (ImageView) inputBinding.editIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "editIcon");
        // 8 is View.GONE and 0 is View.VISIBLE, so gaining focus hides the edit icon and losing
        // focus shows it.
        imageView.setVisibility(hasFocus ? 8 : 0);
        View clearIconView = inputBinding.clearIcon;
        Intrinsics.checkNotNullExpressionValue(clearIconView, "clearIcon");
        // The clear icon gets the opposite visibility, so after each focus change exactly one of
        // the two icons is visible.
        clearIconView.setVisibility(hasFocus ? 0 : 8);
    }
}
