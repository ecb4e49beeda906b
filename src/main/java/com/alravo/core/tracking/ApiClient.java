/*
 * Builds the OkHttp client for tracker traffic and stamps each request it sends with user-agent,
 * signed-key and app-ID headers. The constructor starts from the shared client in
 * HttpClientRegistry, adds the header interceptor, and forces direct HTTP/1.1 connections without
 * idle pooling. When given more than one tracker URL, it also adds a DomainRotator-backed failover
 * interceptor and keeps the rotator in selector. Application interceptors run in the order they
 * are added, so failover sees requests that already carry the headers.
 */
package com.alravo.core.tracking;

import com.alravo.core.utils.DomainFailoverInterceptor;
import com.alravo.core.utils.DomainRotator;
import com.alravo.core.utils.HttpClientRegistry;
import com.alravo.core.utils.TokenSigner;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {
    public static volatile ApiClient instance;
    public final OkHttpClient client;
    public DomainRotator selector;

    public ApiClient(final String userAgent, final String token, final List<String> tkUrls) {
        OkHttpClient.Builder clientBuilder = ((OkHttpClient) HttpClientRegistry.factory.getValue()).newBuilder();
        clientBuilder.retryOnConnectionFailure(true);
        // Without an application context, the ID header is sent as an empty string.
        final String appid = PeerEventListener.appContext != null ? PeerEventListener.appContext.getPackageName() : "";
        clientBuilder.addInterceptor(chain -> sendRequest(userAgent, token, appid, chain));
        Proxy noProxy = Proxy.NO_PROXY;
        clientBuilder.proxy(noProxy);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
        TimeUnit keepAliveUnit = TimeUnit.MINUTES;
        // A limit of zero idle connections evicts each connection once it goes idle instead of
        // reusing it.
        clientBuilder.connectionPool(new ConnectionPool(0, 5L, keepAliveUnit));
        clientBuilder.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
        // With a null or single-entry URL list, no rotator is built and selector stays null.
        if (tkUrls != null && tkUrls.size() > 1) {
            DomainRotator selector = new DomainRotator(tkUrls);
            clientBuilder.addInterceptor(new DomainFailoverInterceptor(selector));
            this.selector = selector;
        }

        this.client = clientBuilder.build();
    }

    /**
     * Runs once per request: the key header is signed afresh each time, and header() replaces any
     * earlier value. Any exception from proceed is printed and rethrown as a plain IOException,
     * the checked type an interceptor may throw.
     */
    public static final Response sendRequest(final String userAgent, final String token, final String appid, Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.header("User-Agent", userAgent);
        newBuilder.header("X-SW-Key", TokenSigner.sign(token));
        newBuilder.header("X-SW-ID", appid);
        Request req = newBuilder.build();

        try {
            return chain.proceed(req);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException();
        }
    }
}
