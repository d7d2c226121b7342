/*
 * Holds an image view and a RecyclerView passed in by the caller; the root is the image's parent,
 * so the list is assumed to share it.
 */
package app.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    public final ImageView image;

    public final RecyclerView recyclerView;

    public ImageListBinding(ImageView image,
                            RecyclerView recyclerView) {
        this.image = image;

        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) image.getParent();
    }
}
