package com.zenvovel.ads.interstitial.modules;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;

/** The Google Mobile Ads interstitial module: a paid event of its ad is recorded on the ad's response. */
public class b {

    public static void a(AdResponse response, b module, AdValue adValue) {
        response.paidValue = adValue;
    }
}
