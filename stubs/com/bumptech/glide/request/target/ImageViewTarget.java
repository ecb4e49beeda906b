// Stand-in for Glide's ImageViewTarget (Glide is not served): puts the loaded drawable into an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Concrete and fixed to Drawable here, while Glide's ImageViewTarget is abstract and generic.
 */
public class ImageViewTarget implements Target<Drawable> {

    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
