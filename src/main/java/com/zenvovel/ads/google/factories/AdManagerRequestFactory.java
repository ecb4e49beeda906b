/*
 * Builds Ad Manager ad requests from optional Google params. It applies their extras to a new
 * builder and sets the same request agent on every request before building.
 */
package com.zenvovel.ads.google.factories;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.zenvovel.ads.google.extensions.AdManagerRequestExtensionsKt;
import com.zenvovel.ads.google.models.GoogleParams;


public final class AdManagerRequestFactory {

    public static final AdManagerRequestFactory INSTANCE = new AdManagerRequestFactory();

    private AdManagerRequestFactory() {
    }

    /**
     * Bit 2 of mask marks googleParams as omitted and replaces it with null, so with mask 2 any
     * passed params are dropped. obj is ignored.
     */
    public static AdManagerAdRequest createRequest$default(AdManagerRequestFactory adManagerRequestFactory, Context context, GoogleParams googleParams, int mask, java.lang.Object obj) {
        if ((mask & 2) != 0) {
            googleParams = null;
        }
        return adManagerRequestFactory.createRequest(context, googleParams);
    }

    public final AdManagerAdRequest createRequest(Context context, GoogleParams googleParams) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null params mean no extras are applied; the request agent is always set to "Zenvovel".
        AdManagerAdRequest build = AdManagerRequestExtensionsKt.applyParams(new AdManagerAdRequest.Builder(), googleParams != null ? googleParams.getExtras() : null).setRequestAgent("Zenvovel").build();
        // The built request is checked for null before it is returned, so the declared non-null
        // result holds.
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
