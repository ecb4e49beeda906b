// Stand-in for the Unity Ads SDK's implementation class (not served by any registry): a load is
// handed on to the UnityAds stand-in.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsImplementation {

    public static void a(IUnityAdsLoadListener listener, String placementId) {
        UnityAds.load(placementId, listener);
    }
}
