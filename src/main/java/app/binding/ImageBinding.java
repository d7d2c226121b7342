/*
 * Holds a single image view and uses its parent as the root, null while the image is detached.
 */
package app.binding;

import android.widget.ImageView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {

    public final ImageView imageView;

    public ImageBinding(ImageView imageView) {

        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return (View) imageView.getParent();
    }
}
