package com.alravo.core.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client used for DNS-over-HTTPS lookups from the resolver's config.
 */
final class CachingFallbackDns$dohClient$2 extends Lambda implements Function0 {
    final CachingFallbackDns this$0;

    public CachingFallbackDns$dohClient$2(CachingFallbackDns cachingFallbackDns) {
        super(0);
        this.this$0 = cachingFallbackDns;
    }

    @Override
    public final OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // DoH requests resolve their own hostnames through the system resolver, so a lookup never
        // needs this resolver to resolve itself.
        builder.dns(Dns.SYSTEM);
        long timeoutSeconds = this.this$0.config.timeoutSeconds;
        TimeUnit timeunit = TimeUnit.SECONDS;
        builder.connectTimeout(timeoutSeconds, timeunit);
        builder.readTimeout(this.this$0.config.timeoutSeconds, timeunit);
        // The connect, read and overall call limits all use the same config.timeoutSeconds value.
        builder.callTimeout(this.this$0.config.timeoutSeconds, timeunit);

        return builder.build();
    }
}
