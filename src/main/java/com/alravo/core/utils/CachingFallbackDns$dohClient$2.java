package com.alravo.core.utils;

import java.util.concurrent.TimeUnit;

import unnamed.DnsResolver;
import unnamed.Durations;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.LambdaBase;
import unnamed.Provider;

/**
 * Builds the HTTP client used for DNS-over-HTTPS lookups from the resolver's config.
 */
final class CachingFallbackDns$dohClient$2 extends LambdaBase implements Provider {
    final CachingFallbackDns this$0;

    public CachingFallbackDns$dohClient$2(CachingFallbackDns cachingFallbackDns) {
        this.this$0 = cachingFallbackDns;
        super(0);
    }

    @Override
    public final HttpClient invoke() {
        HttpClientBuilder builder = new HttpClientBuilder();
        // DoH requests resolve their own hostnames through the system resolver, so a lookup never
        // needs this resolver to resolve itself.
        builder.dns(DnsResolver.SYSTEM);
        long timeoutSeconds = this.this$0.config.timeoutSeconds;
        TimeUnit timeunit = TimeUnit.SECONDS;
        builder.connectTimeout(timeoutSeconds, timeunit);
        builder.readTimeout(this.this$0.config.timeoutSeconds, timeunit);
        // The connect, read and overall call limits all use the same config.timeoutSeconds value.
        builder.callTimeoutMillis = Durations.checkDuration("timeout", this.this$0.config.timeoutSeconds, timeunit);

        return new HttpClient(builder);
    }
}
