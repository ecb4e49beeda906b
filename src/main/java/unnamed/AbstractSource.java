package unnamed;

import java.io.IOException;

public abstract class AbstractSource implements ReadableSource {

    public boolean closed;
    public final Http1StreamCodec connection;

    public final DelegatingTimeout sourceTimeout;
    public final RequestUrl url;

    public AbstractSource(Http1StreamCodec connection, RequestUrl url) {
        Intrinsics.h(url, "url");
        this.connection = connection;
        this.url = url;
        sourceTimeout = new DelegatingTimeout(((BufferedSourceImpl) connection.transport.source).upstream.timeout());
    }

    public final void readTrailers(HeaderSet trailers) {
        Intrinsics.h(trailers, "trailers");
        Http1StreamCodec codec = connection;
        int state = codec.state;
        if (state != 6) {
            if (state != 5) {
                throw new IllegalStateException("state: " + state);
            }
            DelegatingTimeout timeout = sourceTimeout;
            IoTimeout previous = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            codec.state = 6;
            if (trailers.size() > 0) {
                HttpClientConfig client = codec.client;
                if (client != null) {
                    CookieStorage cookieJar = client.cookieJar;
                    if (cookieJar != null) {
                        CookieHeaderUtils.receiveHeaders(cookieJar, url, trailers);
                    }
                }
            }
        }
    }

    @Override
    public long read(SinkBuffer sink, long byteCount) {
        Http1StreamCodec codec = connection;
        Intrinsics.h(sink, "sink");
        try {
            return ((BufferedSourceImpl) codec.transport.source).read(sink, byteCount);
        } catch (Exception e) {
            // the upstream read may throw IOException without declaring it
            if (e instanceof IOException) {
                codec.carrier.markUnusable();
                readTrailers(Http1StreamCodec.ERROR_TRAILERS);
            }
            throw e;
        }
    }

    @Override
    public final IoTimeout timeout() {
        return sourceTimeout;
    }
}
