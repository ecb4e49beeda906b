/*
 * Makes a request from a spec through create, and each setter returns a builder so calls can be
 * chained.
 */
package unnamed;

public interface RequestBuilder {
    BuiltRequest create(RequestSpec spec);

    RequestBuilder setRetryPolicy(RetryPolicy retryPolicy);

    RequestBuilder setEnabled(boolean enabled);

    RequestBuilder reset();

    RequestBuilder setHeaders(HeaderSet headers);
}
