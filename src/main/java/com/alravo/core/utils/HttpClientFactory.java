package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

/**
 * Hands out the creator registered in HttpClientRegistry.
 */
public final class HttpClientFactory extends ComponentFactory {

    @Override
    public final Function0 initializer(){
       return HttpClientRegistry.httpClientCreator;
    }

}
