/*
 * Drains a response body into a NullSink and returns how many bytes were read, for example 2048
 * for a 2048-byte body.
 */
package com.zenvovel.ads.okhttp.extensions;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.okio.NullSink;

import okhttp3.ResponseBody;

public final class ResponseBodyExtensionsKt {

    public static final long discardBody(ResponseBody body) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(body, "<this>");
        return body.source().readAll(new NullSink());
    }
}
