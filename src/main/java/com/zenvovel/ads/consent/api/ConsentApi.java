/*
 * Declares a suspending Retrofit POST to the "consent" path that sends a ConsentRequest body and
 * returns a Response with a Void payload.
 */
package com.zenvovel.ads.consent.api;

import kotlin.coroutines.Continuation;
import com.zenvovel.ads.api.models.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConsentApi {
    @POST("consent")
    Object consent(@Body ConsentRequest body, Continuation<? super Response<Void>> continuation);
}
