/*
 * Builds and sends requests whose responses are ignored. executeUrl and executeJson get a Request
 * from HttpClient.createRequest, passing a transform that forces a network fetch and then applies
 * any caller step, such as a JSON POST body. execute hands the request to a lazily built client.
 * When createRequest returns null, nothing is sent and Unit is returned at once.
 */
package com.zenvovel.ads.network.http;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import com.zenvovel.ads.okhttp.HttpClientFactory;
import com.zenvovel.ads.okhttp.extensions.OkHttpClientKt;
import com.zenvovel.ads.utils.JsonParser;

import unnamed.BodyTransform;
import unnamed.CacheControl;
import unnamed.ClientBuilderLambda;
import unnamed.IndexedLambda;
import unnamed.MediaType;
import unnamed.MediaTypeKt;
import com.zenvovel.ads.okhttp.extensions.OkHttpClient;
import unnamed.Request;
import unnamed.RequestBody;
import unnamed.TransformLambda;

public final class HttpRequests {

    public static final HttpRequests INSTANCE = new HttpRequests();

    /**
     * Both delegates are filled once, on first access: getJsonClient reads the first as a
     * MediaType and getHttpClient reads the second as an OkHttpClient.
     */
    private static final Lazy jsonClient$delegate = LazyKt.lazy(new IndexedLambda(18));
    private static final Lazy httpClient$delegate = LazyKt.lazy(new IndexedLambda(21));

    private HttpRequests() {
    }

    private final MediaType getJsonClient() {
        return (MediaType) jsonClient$delegate.getValue();
    }

    /**
     * Returns Unit so it can be passed as a builder callback; it adds ClientInterceptor to the
     * given builder and clears both redirect flags on it.
     */
    public static final Unit configureClient(OkHttpClient.Builder builder) {
        return create$lambda$2(builder);
    }

    // Redirects are not followed by this client
    private static final Unit create$lambda$2(OkHttpClient.Builder builder) {
        builder.addInterceptor(ClientInterceptor.INSTANCE);
        builder.followRedirects = false;
        builder.followSslRedirects = false;
        return Unit.INSTANCE;
    }

    private static final MediaType jsonClient_delegate$lambda$0() {
        MediaType.Companion companion = MediaType.Companion;
        // The charset parameter labels every JSON body this class posts as UTF-8.
        return MediaTypeKt.toMediaType("application/json; charset=utf-8");
    }

    public static final MediaType getJsonMediaType() {
        return jsonClient_delegate$lambda$0();
    }

    private static final OkHttpClient create$lambda$3() {
        // Each call goes through HttpClientFactory.create; execute sends on the client held by
        // httpClient$delegate.
        return HttpClientFactory.instance.create(new ClientBuilderLambda(1));
    }

    public static final OkHttpClient getHttpClientInstance() {
        return create$lambda$3();
    }

    public static final Unit applyJsonBody(Object obj, Request.Builder builder) {
        return executeJson$lambda$6$lambda$5(obj, builder);
    }

    public static final Unit applyRequestOptions(Function1 transform, Request.Builder builder) {
        return getRequest$lambda$9$lambda$8(transform, builder);
    }

    private final OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClient$delegate.getValue();
    }

    public final Object execute(Request request, Continuation<? super Unit> continuation) {
        Object fetch = OkHttpClientKt.fetch$default(getHttpClient(), request, null, continuation, 2, null);
        // The suspended marker must be passed back unchanged so the caller's coroutine resumes
        // when fetch finishes; any other result is dropped and replaced by Unit.
        return fetch == CoroutineSingletons.COROUTINE_SUSPENDED ? fetch : Unit.INSTANCE;
    }

    public final Object executeUrl(String str, Continuation<? super Unit> continuation) {
        // Default mask 2 drops the transform, so only the forced-network cache control is applied.
        Request request$default = getRequest$default(INSTANCE, str, null, 2, null);
        if (request$default == null) {
            return Unit.INSTANCE;
        }
        Object execute = INSTANCE.execute(request$default, continuation);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    public final Object executeJson(String str, Object obj, Continuation<? super Unit> continuation) {
        Request request = getRequest(str, new BodyTransform(obj, 13));
        if (request == null) {
            return Unit.INSTANCE;
        }
        Object execute = INSTANCE.execute(request, continuation);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    private static final Unit executeJson$lambda$6$lambda$5(Object obj, Request.Builder builder) {
        // obj is serialized by JsonParser and set on the builder as a POST body.
        builder.post(INSTANCE.toRequestBody(obj));
        return Unit.INSTANCE;
    }

    private final RequestBody toRequestBody(Object obj) {
        return RequestBody.create(getJsonClient(), JsonParser.toJson$default(JsonParser.instance, obj, null, 2, null));
    }

    public static Request getRequest$default(HttpRequests httpRequests, String str, Function1 transform, int defaultsMask, Object obj) {
        // Bit 2 of the mask marks the transform as omitted: getRequest$default(INSTANCE, url, f,
        // 2, null) calls getRequest(url, null), while mask 0 keeps f.
        return httpRequests.getRequest(str, (defaultsMask & 2) != 0 ? null : transform);
    }

    private final Request getRequest(String str, Function1 transform) {
        HttpClient httpClient = HttpClient.INSTANCE;
        return httpClient.createRequest(str, new TransformLambda(transform, 2));
    }

    private static final Unit getRequest$lambda$9$lambda$8(Function1 transform, Request.Builder builder) {
        // Forcing the network runs before the caller's transform, so that transform sees the
        // builder with cache control already set and can change it.
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        if (transform != null) {
            transform.invoke(builder);
        }
        return Unit.INSTANCE;
    }
}
