/*
 * Holds what a Google native ad needs: its context, ad response and native ad options.
 * onImpression records an impression for the response. The static onPaidEvent converts an SDK paid
 * value and records it as revenue for that response. Clicks record nothing.
 */
package com.zenvovel.ads.natives;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.events.EventTracker;
import com.zenvovel.ads.google.extensions.GoogleAdValueExtensionsKt;

/**
 * A Google Mobile Ads native ad of an ad response: its impression and paid events are sent as
 * the ad's revenue.
 */
public class GoogleNativeAd {

    private final Context context;
    private final AdResponse response;
    private final NativeAdOptions nativeAdOptions;

    public GoogleNativeAd(Context context, AdResponse response, NativeAdOptions nativeAdOptions) {
        this.context = context;
        this.response = response;
        this.nativeAdOptions = nativeAdOptions;
    }

    public final Context getContext() {
        return context;
    }

    public final NativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }

    public final void onClicked() {
    }

    public final void onImpression() {
        EventTracker.INSTANCE.recordImpression(response);
    }

    /**
     * The ad argument is not read; the revenue is recorded against the response passed in.
     */
    public static void onPaidEvent(AdResponse response, GoogleNativeAd ad, AdValue adValue) {
        EventTracker.INSTANCE.recordRevenue(response, GoogleAdValueExtensionsKt.toAdValue(adValue, response));
    }
}
