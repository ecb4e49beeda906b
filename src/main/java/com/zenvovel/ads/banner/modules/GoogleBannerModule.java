package com.zenvovel.ads.banner.modules;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.events.EventTracker;
import com.zenvovel.ads.google.extensions.GoogleAdValueExtensionsKt;

/** The Google Mobile Ads banner module: a paid event of its ad is sent as the ad's revenue. */
public class GoogleBannerModule {

    public static void onPaidEvent(AdResponse response, GoogleBannerModule module, AdValue adValue) {
        EventTracker.INSTANCE.recordRevenue(response, GoogleAdValueExtensionsKt.toAdValue(adValue, response));
    }
}
