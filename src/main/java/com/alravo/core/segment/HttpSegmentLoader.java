/*
 * Starts an asynchronous GET for one segment with OkHttp and returns the Call. It derives a client
 * from the given one, or from the shared singleton, and applies an optional connect timeout. It
 * then builds an uncached request carrying the caller's headers and enqueues it with a
 * SegmentHttpCallback. A single empty holder is passed to both that callback and the
 * SegmentProgressListener, so the two share the same stream state.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.utils.HttpClientSingleton;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class HttpSegmentLoader {

    /**
     * Returning the Call lets the caller cancel the in-flight request, while results are delivered
     * through the enqueued SegmentHttpCallback.
     */
    public static final Call load(SegmentBase segment, Map<String, String> headers, LoaderCallback callback,
                               OkHttpClient clientRef,
                               boolean useStream,
                               Long timeoutMs) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String urlString = segment.getUrlString();
        long sn = segment.getSN();
        int level = segment.getLevel();
        String segId = segment.getSegId();
        String s = "httploader load segment url: " + urlString;
        // Only the Range header is added to the log line, for example " range bytes=0-999".
        if (headers != null && headers.containsKey("Range")) {
            s += " range " + headers.get("Range");
        }
        if (LogConfig.isEnabled()) {
            Logger2.debug(s);
        }
        // The listener reports elapsed milliseconds from this moment when it delivers a finished
        // segment.
        long startTime = System.currentTimeMillis();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        SegmentProgressListener listener = new SegmentProgressListener(holder, callback, startTime, segment);


        // Fall back to the shared client when none is given
        OkHttpClient originalClient = clientRef;
        if (originalClient == null) {
            HttpClientSingleton instance = HttpClientSingleton.instance;
            if (instance == null) {
                // If the singleton was never set up, this throws
                // UninitializedPropertyAccessException instead of continuing without a client.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            originalClient = instance.client;
        }
        // newBuilder keeps the original's connection pool and dispatcher, so the per-call timeout
        // leaves the shared client unchanged.
        OkHttpClient.Builder builder = originalClient.newBuilder();
        if (timeoutMs != null) {
            builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        }
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlString);
        requestBuilder.removeHeader("User-Agent");
        // noStore keeps segment responses out of the HTTP cache.
        requestBuilder.cacheControl(new CacheControl.Builder().noStore().build());
        requestBuilder.method("GET", null);
        if (headers != null) {
            Set<Map.Entry<String, String>> entries = headers.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // addHeader appends, so a caller-supplied Cache-Control is sent alongside the
                // no-store one instead of replacing it.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(new SegmentHttpCallback(callback, segment, useStream, holder, sn, level, segId, listener, startTime));
        return call;
    }
}
