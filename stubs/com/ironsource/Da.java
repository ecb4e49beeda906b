// Stand-in for an internal unit of the IronSource/LevelPlay ads SDK (not served by any registry).
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public class Da {

    public LevelPlayAdInfo adInfo;
    public LevelPlayAdError error;
    public LevelPlayBannerAdViewListener listener;

    public static void e(LevelPlayAdInfo adInfo, LevelPlayAdError error, Da unit) {
        unit.adInfo = adInfo;
        unit.error = error;
    }

    public static void i(LevelPlayAdError error, Da unit) {
        unit.error = error;
    }

    public static void n(Da unit, LevelPlayBannerAdViewListener listener) {
        unit.listener = listener;
    }
}
