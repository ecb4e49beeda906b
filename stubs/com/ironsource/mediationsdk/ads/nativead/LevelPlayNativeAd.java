// Stand-in for the LevelPlay native ad (the IronSource/LevelPlay SDK is not served).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {

    public boolean destroyed;

    public static void c(LevelPlayNativeAd ad) {
        ad.destroyed = true;
    }

    public IronSourceError error;

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        ad.error = error;
    }
}
