package unnamed;

/**
 * Both timeouts are fixed at 8000 ms; the URL, headers and keep-alive flag must be set before
 * build.
 */
public final class ConnectionBuilder implements RequestBuilder2 {
    public final Clock buffer = new Clock(14);
    public final int connectTimeout = 8000;
    /**
     * Names and values are passed on as parallel arrays, so they should have equal length.
     */
    public String[] headerNames;
    public String[] headerValues;
    public boolean keepAlive;
    public final int readTimeout = 8000;
    public String url;

    public ConnectionBuilder() {
    }

    @Override
    public final Request2 build() {
        return new RequestImpl(this.url, this.connectTimeout, this.readTimeout, this.keepAlive, this.buffer, this.headerNames, this.headerValues);
    }

}
