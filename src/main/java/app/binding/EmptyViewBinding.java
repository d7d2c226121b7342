package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of a layout whose views are not read.
 */
public final class EmptyViewBinding implements ViewBinding {

    public final View root;

    public EmptyViewBinding(View root) {
        this.root = root;

    }

    public static EmptyViewBinding bind(View root) {
        return new EmptyViewBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
