package app.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutBinding;

/**
 * Holds an image and a RecyclerView, both final and set once.
 */
public final class ImageListBinding implements LayoutBinding {

    public final ImageView image;

    public final RecyclerView recyclerView;

    public ImageListBinding(ImageView image,
                            RecyclerView recyclerView) {
        this.image = image;

        this.recyclerView = recyclerView;
    }
}
