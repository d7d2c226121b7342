package app.binding;

import com.google.android.material.textview.MaterialTextView;

import layout.LayoutBinding;

/**
 * Holds two text views, both final and set once at construction.
 */
public final class TextPairBinding implements LayoutBinding {

    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    public TextPairBinding(MaterialTextView firstText,
                           MaterialTextView secondText) {

        this.firstText = firstText;
        this.secondText = secondText;
    }
}
