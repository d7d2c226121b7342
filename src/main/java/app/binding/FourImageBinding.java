/*
 * Keeps four image views for one layout; all four are supplied by the caller and none is looked
 * up.
 */
package app.binding;

import android.widget.ImageView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FourImageBinding implements ViewBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;

    public FourImageBinding(ImageView firstImage,
                            ImageView secondImage,
                            ImageView thirdImage,
                            ImageView fourthImage) {

        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    @Override
    public View getRoot() {
        // The first image's parent serves as the root, which assumes the other three images share
        // that parent.
        return (View) firstImage.getParent();
    }
}
