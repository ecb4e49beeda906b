/*
 * Builds one OkHttpClient whose host lookups go through CachingFallbackDns, configured with the
 * system resolver, five DoH providers in a fixed order and the wire request format.
 */
package com.alravo.core.utils;

import kotlin.collections.ArraysKt;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class HttpClientSingleton {
    public static volatile HttpClientSingleton instance;
    public final OkHttpClient client;

    public HttpClientSingleton() {
        // create DNS instance
        CachingFallbackDns dns = new CachingFallbackDns(new DnsConfig(
                Dns.SYSTEM,
                ArraysKt.asList(new CachingFallbackDns$DoHProvider[]{
                        CachingFallbackDns$DoHProvider.CLOUDFLARE,
                        CachingFallbackDns$DoHProvider.ALIBABA,
                        CachingFallbackDns$DoHProvider.QUAD9,
                        CachingFallbackDns$DoHProvider.OPENDNS,
                        CachingFallbackDns$DoHProvider.NEXTDNS,
                }),
                CachingFallbackDns$DoHFormat.WIRE,
                600L,
                5L,
                DnsConfig.INVALID_IPS,
                true
        ));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(dns);
        // Lets OkHttp silently retry a request after connectivity problems, on top of whatever
        // handling the resolver does.
        builder.retryOnConnectionFailure(true);

        client = builder.build();
    }
}
