/*
 * OkHttp interceptor that sends each request to the rotator's current domain. When a call fails
 * with an IOException, it asks the rotator to advance and retries, until a call succeeds or
 * switchToNextDomain returns false. The domain list and index are read while holding the rotator's
 * monitor.
 */
package com.alravo.core.utils;

import java.io.IOException;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DomainFailoverInterceptor implements Interceptor {
    public final DomainRotator domainManager;

    public DomainFailoverInterceptor(DomainRotator domainManager) {
        this.domainManager = domainManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        IOException lastException;

        while (true) {
            try {
                String domain;
                synchronized (domainManager) {
                    domain = (String) domainManager.domains.get(domainManager.index);
                }
                // The pattern matches the scheme, host and any port, so each domain entry has to
                // include its own scheme; the path, query and fragment of the request are kept.
                String regex = "^(http|https|ws|wss)://[^/]+";
                String url = originalRequest.url().toString();
                Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                String requestUrl = Pattern.compile(regex).matcher(url).replaceAll(domain);
                Intrinsics.checkNotNullExpressionValue(requestUrl, "replaceAll(...)");
                Request.Builder builder = originalRequest.newBuilder();
                builder.url(requestUrl);
                // The rewritten request replaces originalRequest, so a retry rewrites an already
                // rewritten URL, whose prefix the pattern still matches.
                originalRequest = builder.build();

                return chain.proceed(originalRequest);
            } catch (IOException e) {
                lastException = e;
                if (!domainManager.switchToNextDomain()) {
                    // The last IOException is kept as the cause.
                    throw new IOException("All alternative domains are unreachable", lastException);
                }
            }
        }
    }
}
