/*
 * Builds OkHttp clients that start with the user-agent and logging interceptors, then let an
 * optional caller block adjust the builder before the client is built.
 */
package com.zenvovel.ads.okhttp;

import kotlin.jvm.functions.Function1;
import com.zenvovel.ads.network.http.HttpLog;
import com.zenvovel.ads.network.http.UserAgentInterceptor;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {

    public static final HttpClientFactory instance = new HttpClientFactory();
    private HttpClientFactory() {}

    public final OkHttpClient create(Function1 block) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(UserAgentInterceptor.instance);
        builder.addInterceptor(HttpLog.getLogger());

        // The block runs after both interceptors are added, so any interceptors it adds come after
        // them.
        if (block != null) {
            block.invoke(builder);
        }

        return builder.build();
    }

}
