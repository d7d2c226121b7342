/*
 * Builds the leading strip of a TextInputLayout: a checkable start icon followed by a prefix text
 * view, laid out horizontally. The constructor reads tint, icon, description and prefix styling
 * from the typed array, then adds the icon and the prefix in that order. updateVisibility hides
 * the whole strip only when both children are hidden and asks the parent to lay out again;
 * setStartIconDrawable and setStartIconVisible feed it, and onMeasure re-aligns the prefix padding
 * with the parent's edit text on each pass.
 */
package app.ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvemex.roger.myrogermic.R;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.resources.MaterialResources;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final CheckableImageButton startIconView;
    public CharSequence prefixText;
    public final AppCompatTextView prefixTextView;
    public final TextInputLayout textInputLayout;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean disabled;
    public OnLongClickListener longClickListener;

    public StartIconLayout(final TextInputLayout textInputLayout, TintTypedArray typedArray) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        // Starts hidden; updateVisibility near the end of the constructor decides the final state.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
          new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.START));


        // Inflated without attaching so it can be added explicitly before the prefix, keeping the
        // icon first.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
          .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new AppCompatTextView(getContext(), null);
        // At a font scale of 1.3 or more the icon's end margin is set to zero.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        final View.OnLongClickListener iconLongClickListener = longClickListener;
        startIconView.setOnClickListener(null);
        IconHelper.setIconClickable(startIconView, iconLongClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);

        // Tint list and mode are read before the drawable so setStartIconDrawable can apply them
        // when it sets the icon.
        if (typedArray.hasValue(62)) {
            iconTintList = MaterialResources.getColorStateList(getContext(), typedArray, 62);
        }
        if (typedArray.hasValue(63)) {
            iconTintMode = ViewUtils.parseTintMode(typedArray.getInt(63, -1), null);
        }
        if (typedArray.hasValue(61)) {
            setStartIconDrawable(typedArray.getDrawable(61));
            if (typedArray.hasValue(60)) {
                CharSequence contentDescription = typedArray.getText(60);
                // Compared by reference, so the description is set unless it is the very same
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable by default when that attribute is absent.
            startIconView.setCheckable(typedArray.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        prefixTextView.setLayoutParams(params);
        // Live region mode 1 is polite, so accessibility services announce prefix changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
        prefixTextView.setTextAppearance(typedArray.getResourceId(55, 0));
        if (typedArray.hasValue(56)) {
            prefixTextView.setTextColor(typedArray.getColorStateList(56));
        }
        CharSequence prefix = typedArray.getText(54);
        // An empty or null prefix is stored as null, which updateVisibility treats as no prefix;
        // the text view still receives the raw value.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    public final void updateVisibility() {
        CharSequence prefixText = this.prefixText;
        // The prefix shows only when it is non-null and the layout is not disabled; the strip is
        // GONE only when the icon is not VISIBLE and the prefix is hidden. Example: a null prefix
        // with the icon gone hides the strip, while a null prefix with the icon shown keeps it
        // visible.
        int prefixVisibility = (prefixText == null || disabled) ? GONE : VISIBLE;
        boolean hideIfIconVisibleAndPrefixEmpty = (startIconView.getVisibility() != VISIBLE)
          && prefixVisibility == GONE;
        setVisibility(hideIfIconVisibleAndPrefixEmpty ? GONE : VISIBLE);
        prefixTextView.setVisibility(prefixVisibility);
        // The parent is asked to lay out again because the strip's width may have changed.
        textInputLayout.requestLayout();
    }

    public final void setStartIconDrawable(Drawable icon) {
        startIconView.setImageDrawable(icon);
        if (icon != null) {
            IconHelper.applyIconTint(textInputLayout, startIconView, iconTintList, iconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, startIconView, iconTintList);
        } else {
            // Clearing the icon also drops its click and long-click listeners and any content
            // description.
            setStartIconVisible(false);
            View.OnLongClickListener iconLongClickListener = longClickListener;
            startIconView.setOnClickListener(null);
            IconHelper.setIconClickable(startIconView, iconLongClickListener);
            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconHelper.setIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Reads as (icon is VISIBLE) != visible, so padding and layout are refreshed only on an
        // actual change.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixTextPadding() {
        TextView editText = textInputLayout.getEditText();
        if (editText == null) {
            // Nothing to align with until the edit text exists.
            return;
        }
        int startPadding;
        // With the icon shown the prefix needs no start padding; otherwise it copies the edit
        // text's start padding, for example 12 px, so the prefix starts where typed text would.
        if (startIconView.getVisibility() == VISIBLE) {
            startPadding = 0;
        } else {
            startPadding = ViewCompat.getPaddingStart(editText);
        }
        // Top and bottom follow the edit text's compound padding so the prefix lines up vertically
        // with the input, and the end gap comes from a fixed dimension.
        ViewCompat.setPaddingRelative(prefixTextView,
          startPadding,
          editText.getCompoundPaddingTop(),
          getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
          editText.getCompoundPaddingBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Run again after each measure because the edit text's padding can change between passes.
        updatePrefixTextPadding();
    }
}
