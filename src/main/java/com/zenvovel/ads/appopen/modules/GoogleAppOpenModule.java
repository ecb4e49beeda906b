package com.zenvovel.ads.appopen.modules;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.events.EventTracker;
import com.zenvovel.ads.google.extensions.GoogleAdValueExtensionsKt;

/** The Google Mobile Ads appopen module: a paid event of its ad is sent as the ad's revenue. */
public class GoogleAppOpenModule {

    public static void onPaidEvent(AdResponse response, GoogleAppOpenModule module, AdValue adValue) {
        EventTracker.INSTANCE.recordRevenue(response, GoogleAdValueExtensionsKt.toAdValue(adValue, response));
    }
}
