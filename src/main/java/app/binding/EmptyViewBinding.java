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

    @Override
    public View getRoot() {
        return root;
    }
}
