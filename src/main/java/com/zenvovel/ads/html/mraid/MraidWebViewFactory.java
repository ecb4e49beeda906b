package com.zenvovel.ads.html.mraid;

import android.content.Context;

import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.AdType;

import unnamed.Intrinsics;

public final class MraidWebViewFactory {

    public static final MraidWebViewFactory INSTANCE = new MraidWebViewFactory();

    private MraidWebViewFactory() {
    }

    public final MraidWebView createWebView(Context context, AdResponse adResponse) {
        Intrinsics.h(context, "context");
        Intrinsics.h(adResponse, "adResponse");
        AdType adType = adResponse.getType();
        // A null ad type or a non-fullscreen type both map to INLINE.
        MraidPlacement mraidPlacement = (adType != null && adType.isFullscreen()) ? MraidPlacement.INTERSTITIAL : MraidPlacement.INLINE;
        // The web view is built on the application context, so it holds no reference to the
        // Activity passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.g(applicationContext, "getApplicationContext(...)");
        return new MraidWebView(applicationContext, mraidPlacement);
    }
}
