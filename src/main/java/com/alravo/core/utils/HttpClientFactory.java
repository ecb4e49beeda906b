package com.alravo.core.utils;

import unnamed.Provider;

/**
 * Hands out the creator registered in HttpClientRegistry.
 */
public final class HttpClientFactory extends ComponentFactory {

    @Override
    public final Provider getCreator(){
       return HttpClientRegistry.httpClientCreator;
    }

}
