/*
 * Carries views already found by whoever builds it; unlike the other bindings, it does no lookup
 * of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout view_text_input, merged into a TextInputView: its title, the text field,
 * the edit and clear icons, and the line under the field.
 */
public final class InputBinding implements ViewBinding {
    public final View root;
    public final View bottomLine;
    public final View clearIcon;
    public final ImageView editIcon;
    public final TextInputEditText editText;
    public final TextView title;

    /**
     * The constructor is public and checks nothing, so each field is exactly what the caller
     * passed, null included. bottomLine and clearIcon are plain Views, so only View methods reach
     * them without a cast.
     */
    public InputBinding(View root, View bottomLine, View clearIcon, ImageView editIcon, TextInputEditText editText, TextView title) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.clearIcon = clearIcon;
        this.editIcon = editIcon;
        this.editText = editText;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
