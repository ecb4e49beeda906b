package com.alravo.core.tracking;

import com.alravo.core.utils.HttpClientRegistry;
import com.alravo.core.utils.TokenSigner;
import com.alravo.core.utils.UrlFailoverInterceptor;
import com.alravo.core.utils.UrlSelector;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.a12;
import unnamed.db4;
import unnamed.do3;
import unnamed.eo3;
import unnamed.fb4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.l64;
import unnamed.ny5;
import unnamed.od4;
import unnamed.rh2;
import unnamed.w24;
import unnamed.wf6;

public final class ApiClient {
    public static volatile ApiClient instance;
    public final eo3 client;
    public UrlSelector selector;

    public ApiClient(final String userAgent, final String token, final List<String> tkUrls) {
        do3 clientBuilder = ((eo3) HttpClientRegistry.httpClientFactory.a()).a();
        // Clearing the proxy-specific field only when the proxy changes follows the builder's own
        // setter behaviour.
        clientBuilder.f = true;
        clientBuilder.a(new wf6(userAgent, token));
        Proxy noProxy = Proxy.NO_PROXY;
        if (!Intrinsics.areEqual(noProxy, clientBuilder.n)) {
            clientBuilder.F = null;
        }

        clientBuilder.n = noProxy;
        clientBuilder.g(30L, TimeUnit.SECONDS);
        clientBuilder.c(20L, TimeUnit.SECONDS);
        Object poolDefaults = ny5.c;
        TimeUnit keepAliveUnit = TimeUnit.MINUTES;
        // A pool argument of 0 keeps no idle connections between requests.
        clientBuilder.b = new ny5(0);
        clientBuilder.f(a12.F(w24.HTTP_1_1));
        // Failover between tracker URLs is added only when more than one URL is given; with zero
        // or one, selector stays null.
        if (tkUrls != null && tkUrls.size() > 1) {
            UrlSelector selector = new UrlSelector(tkUrls);
            clientBuilder.a(new UrlFailoverInterceptor(selector));
            this.selector = selector;
        }

        this.client = new eo3(clientBuilder);
    }

    public static final od4 sendRequest(final String userAgent, final String token, final String appid, rh2 chain) throws IOException {
        db4 newBuilder = ((l64) chain).e.a();
        newBuilder.d("User-Agent", userAgent);
        // The token is signed for each request rather than sent as is.
        newBuilder.d("X-SW-Key", TokenSigner.sign(token));
        newBuilder.d("X-SW-ID", appid);
        fb4 req = new fb4(newBuilder);

        try {
            return ((l64) chain).b(req);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure down the chain is rethrown as an IOException so that the call's failure
            // callback receives it.
            throw new IOException();
        }
    }
}
