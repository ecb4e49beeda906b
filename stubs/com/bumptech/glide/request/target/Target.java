// Stand-in for Glide's Target (Glide is not served): where a loaded resource goes.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {

    /**
     * Glide's onResourceReady also takes a Transition, but this one takes only the resource.
     */
    void onResourceReady(R resource);

    void onLoadFailed(Drawable errorDrawable);
}
