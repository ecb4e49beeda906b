package com.zenvovel.ads.consent.api;

import com.zenvovel.ads.api.ApiClient;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Reflection;

/**
 * Holds a single lazily created ConsentApi shared by all callers.
 */
public final class ConsentApiProvider {
    /**
     * The client is built on first getApi call, not at class load.
     */
    private static final Lazy api = LazyKt.lazy(ConsentApiProvider::provideApi);

    private static final ConsentApi provideApi() {
        return (ConsentApi) ApiClient.INSTANCE.create(Reflection.getOrCreateKotlinClass(ConsentApi.class));
    }

    public static final ConsentApi getApi() {
        return (ConsentApi) api.getValue();
    }
}
