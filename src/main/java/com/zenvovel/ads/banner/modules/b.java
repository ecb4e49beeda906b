package com.zenvovel.ads.banner.modules;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;

/** The Google Mobile Ads banner module: a paid event of its ad is recorded on the ad's response. */
public class b {

    public static void a(AdResponse response, b module, AdValue adValue) {
        response.paidValue = adValue;
    }
}
