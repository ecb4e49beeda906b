// Stand-in for the Unity Ads SDK's SCAR banner container (not served by any registry).
package com.unity3d.services.banners.view;

public class ScarBannerContainer {

    public boolean removed;

    public static void a(ScarBannerContainer container) {
        container.removed = true;
    }
}
