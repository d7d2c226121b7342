/*
 * Holds two Material text views passed in by the caller; the root is the first text's parent, so
 * the second is assumed to share it.
 */
package app.binding;

import com.google.android.material.textview.MaterialTextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    public TextPairBinding(MaterialTextView firstText,
                           MaterialTextView secondText) {

        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return (View) firstText.getParent();
    }
}
