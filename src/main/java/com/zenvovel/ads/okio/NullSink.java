/*
 * Okio sink that discards all data: write empties the source buffer, flush and close do nothing,
 * and it never times out.
 */
package com.zenvovel.ads.okio;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NullSink implements Sink {

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        source.clear();
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
