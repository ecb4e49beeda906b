package com.zenvovel.ads.consent.api;

import com.zenvovel.ads.api.models.Response;

import unnamed.Body;
import unnamed.Continuation2;
import unnamed.POST;

public interface ConsentApi {
    /**
     * Posts the request as the body and suspends until the response.
     */
    @POST("consent")
    Object consent(@Body ConsentRequest body, Continuation2<? super Response<Void>> continuation);
}
