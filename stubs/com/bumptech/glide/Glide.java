// Stand-in for Glide (com.bumptech.glide), the image loader, which no registry serves.
// with(View) hands out a RequestManager for the view's context; the requests it builds fetch
// the image over HTTP off the main thread and decode it into a drawable (see RequestBuilder).
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    private static Glide glide;

    final Context context;
    final ExecutorService loadExecutor = Executors.newCachedThreadPool();

    private Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext());
        }
        return glide;
    }

    /**
     * Each call builds a new manager tied to no lifecycle, unlike Glide.
     */
    public static RequestManager with(View view) {
        return new RequestManager(get(view.getContext()), view.getContext());
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
