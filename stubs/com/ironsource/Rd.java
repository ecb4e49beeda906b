// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

public class Rd {

    public RewardedAd ad;
    public IronSourceError error;

    public static void b(RewardedAd ad, Rd unit) {
        unit.ad = ad;
    }

    public static void c(Rd unit, IronSourceError error) {
        unit.error = error;
    }
}
