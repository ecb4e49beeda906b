package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Holds the shared HTTP client factory and creator.
 */
public abstract class HttpClientRegistry {

    public static final HttpClientFactory factory = new HttpClientFactory();

    public static final Function0<OkHttpClient> httpClientCreator = OkHttpClient::new;

}
