package com.alravo.core.utils;

import unnamed.Provider;

/**
 * Holds the shared HTTP client factory and creator.
 */
public abstract class HttpClientRegistry {

    public static final HttpClientFactory factory = new HttpClientFactory();

    public static final Provider httpClientCreator = HttpClientBase$Companion$creator$1.INSTANCE;

}
