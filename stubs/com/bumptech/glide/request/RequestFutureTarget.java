// Stand-in for Glide's RequestFutureTarget (Glide is not served): a target that is also a Future
// of the loaded resource.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFutureTarget<R> implements Future<R>, Target<R>, RequestListener<R> {

    private final CountDownLatch done = new CountDownLatch(1);
    private R resource;
    private GlideException exception;
    private boolean cancelled;

    @Override
    public synchronized boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        exception = e;
        done.countDown();
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                                boolean isFirstResource) {
        this.resource = resource;
        done.countDown();
        return false;
    }

    @Override
    public void onResourceReady(R resource) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    /**
     * A cancelled future gives null here, unlike Glide, which throws CancellationException.
     */
    private synchronized R result() throws ExecutionException {
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return resource;
    }
}
