package com.zenvovel.ads.okhttp;

import com.zenvovel.ads.network.http.HttpLog;
import com.zenvovel.ads.network.http.UserAgentInterceptor;

import com.zenvovel.ads.okhttp.extensions.OkHttpClient;
import unnamed.OkHttpClientBuilder;
import unnamed.Transform;

public final class HttpClientFactory {

    public static final HttpClientFactory instance = new HttpClientFactory();
    private HttpClientFactory() {}

    /**
     * The user-agent and logging interceptors are added before the optional block runs, so the
     * block can add more but always sees these two first in the chain.
     */
    public final OkHttpClient create(Transform block) {
        OkHttpClientBuilder builder = new OkHttpClientBuilder();

        builder.addInterceptor(UserAgentInterceptor.instance);
        builder.addInterceptor(HttpLog.getLogger());

        if (block != null) {
            block.invoke(builder);
        }

        return new OkHttpClient(builder);
    }

}
