package com.zenvovel.ads.natives;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.events.EventTracker;
import com.zenvovel.ads.google.extensions.GoogleAdValueExtensionsKt;

/** A Google Mobile Ads native ad: a paid event of it is sent as the ad's revenue. */
public class GoogleNativeAd {

    public static void b(AdResponse response, GoogleNativeAd ad, AdValue adValue) {
        EventTracker.INSTANCE.recordRevenue(response, GoogleAdValueExtensionsKt.toAdValue(adValue, response));
    }
}
