/*
 * Builds an MraidWebView for an ad response and chooses the placement from the ad type. Fullscreen
 * types become INTERSTITIAL; everything else becomes INLINE.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.AdType;


public final class MraidWebViewFactory {

    public static final MraidWebViewFactory INSTANCE = new MraidWebViewFactory();

    private MraidWebViewFactory() {
    }

    public final MraidWebView createWebView(Context context, AdResponse adResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");
        AdType adType = adResponse.getType();
        // A response with no type falls to INLINE and does not fail.
        MraidPlacement mraidPlacement = (adType != null && adType.isFullscreen()) ? MraidPlacement.INTERSTITIAL : MraidPlacement.INLINE;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The view is built on the application context, not the context passed in, so an Activity
        // given by the caller is not handed to the view.
        return new MraidWebView(applicationContext, mraidPlacement);
    }
}
