package app.binding;

import android.widget.ImageView;

import layout.LayoutBinding;

/**
 * Holds a single image view, final and set at construction.
 */
public final class ImageBinding implements LayoutBinding {

    public final ImageView imageView;

    public ImageBinding(ImageView imageView) {

        this.imageView = imageView;
    }
}
