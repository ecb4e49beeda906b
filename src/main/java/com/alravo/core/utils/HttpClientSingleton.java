package com.alravo.core.utils;

import unnamed.do3;
import unnamed.eo3;
import unnamed.ra0;
import unnamed.w31;

public final class HttpClientSingleton {
    public static volatile HttpClientSingleton instance;
    public final eo3 client;

    public HttpClientSingleton() {
        // create DNS instance
        CachingFallbackDns dns = new CachingFallbackDns(new DnsConfig(
                w31.s6,
                ra0.W(new CachingFallbackDns$DoHProvider[]{
                        CachingFallbackDns$DoHProvider.CLOUDFLARE,
                        CachingFallbackDns$DoHProvider.ALIBABA,
                        CachingFallbackDns$DoHProvider.QUAD9,
                        CachingFallbackDns$DoHProvider.OPENDNS,
                        CachingFallbackDns$DoHProvider.NEXTDNS,
                }),
                CachingFallbackDns$DoHFormat.WIRE,
                600L,
                5L,
                DnsConfig.DEFAULT_SET,
                true
        ));

        do3 builder = new do3();
        builder.d(dns);
        builder.f = true;

        client = new eo3(builder);
    }
}
