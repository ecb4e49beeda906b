package com.zenvovel.ads.natives;

import com.google.android.gms.ads.AdValue;
import com.zenvovel.ads.AdResponse;

/** A Google Mobile Ads native ad: a paid event of it is recorded on the ad's response. */
public class GoogleNativeAd {

    public static void b(AdResponse response, GoogleNativeAd ad, AdValue adValue) {
        response.paidValue = adValue;
    }
}
