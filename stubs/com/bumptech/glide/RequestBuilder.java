// Stand-in for Glide's RequestBuilder (Glide is not served). A request fetches its model (a URL)
// on a worker thread, decodes it with BitmapFactory into a BitmapDrawable and reports the result
// to its listeners and target on the callback executor.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {

    private final Glide glide;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Context context;
    private Object model;
    private RequestListener<TranscodeType> requestListener;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                          Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        this.requestListener = listener;
        return this;
    }

    public ImageViewTarget into(ImageView view) {
        ImageViewTarget target = new ImageViewTarget(view);
        // An earlier load bound to the same view is not cleared, unlike Glide, which cancels it.
        into((Target<TranscodeType>) (Target) target, null, this, Executors.mainThreadExecutor());
        return target;
    }

    public <Y extends Target<TranscodeType>> Y into(Y target, RequestListener<TranscodeType> targetListener,
                                                    BaseRequestOptions<?> options, Executor callbackExecutor) {
        final Object requested = model;
        final RequestListener<TranscodeType> listener = requestListener;
        glide.loadExecutor.execute(() -> {
            TranscodeType resource = null;
            GlideException error = null;
            try {
                resource = transcodeClass.cast(fetch(requested));
            } catch (Exception e) {
                error = new GlideException("Failed to load resource " + requested + ": " + e);
            }
            final TranscodeType loaded = resource;
            final GlideException failure = error;
            callbackExecutor.execute(() -> {
                if (loaded != null) {
                    // Always reported as REMOTE and first resource, since there is no memory or
                    // disk cache, unlike Glide.
                    boolean handled = listener != null
                            && listener.onResourceReady(loaded, requested, target, DataSource.REMOTE, true);
                    if (targetListener != null) {
                        handled |= targetListener.onResourceReady(loaded, requested, target, DataSource.REMOTE, true);
                    }
                    if (!handled) {
                        target.onResourceReady(loaded);
                    }
                } else {
                    boolean handled = listener != null && listener.onLoadFailed(failure, requested, target, true);
                    if (targetListener != null) {
                        handled |= targetListener.onLoadFailed(failure, requested, target, true);
                    }
                    if (!handled) {
                        target.onLoadFailed(null);
                    }
                }
            });
        });
        return target;
    }

    private Drawable fetch(Object source) throws Exception {
        if (source instanceof Drawable) {
            return (Drawable) source;
        }
        if (source == null || String.valueOf(source).isEmpty()) {
            throw new IllegalArgumentException("no model");
        }
        // Any model that is not a Drawable is read as a URL. Glide also accepts files, URIs and
        // resource ids.
        HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(source)).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalStateException("not an image");
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } finally {
            connection.disconnect();
        }
    }
}
