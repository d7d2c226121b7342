package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of a layout whose views are not read.
 */
public final class EmptyLayoutBinding implements ViewBinding {

    public final View root;

    public EmptyLayoutBinding(View root) {
        this.root = root;

    }

    public static EmptyLayoutBinding bind(View root) {
        return new EmptyLayoutBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
