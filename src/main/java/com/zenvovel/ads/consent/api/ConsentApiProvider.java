/*
 * Creates the ConsentApi implementation through ApiClient on the first getApi call and reuses that
 * instance afterwards.
 */
package com.zenvovel.ads.consent.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import com.zenvovel.ads.api.ApiClient;


public final class ConsentApiProvider {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so racing first calls still build only
     * one client.
     */
    private static final Lazy api = LazyKt.lazy(ConsentApiProvider::provideApi);

    private static final ConsentApi provideApi() {
        return (ConsentApi) ApiClient.INSTANCE.create(Reflection.getOrCreateKotlinClass(ConsentApi.class));
    }

    public static final ConsentApi getApi() {
        return (ConsentApi) api.getValue();
    }
}
