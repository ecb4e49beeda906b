package unnamed;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

/**
 * Unity Ads for the screens: the placement the settings name, loaded as the screen opens.
 */
public final class UnityAdLoader {

    /**
     * Static and shared by every screen: each new loader overwrites the last value.
     */
    public static String placementId = "";
    public final Activity activity;

    public UnityAdLoader(Activity activity, String placement) {
        this.activity = activity;
        placementId = placement;
        // An empty placement is stored but loads nothing; a null one throws here.
        if (!placement.isEmpty()) {
            UnityAds.load(placement, new UnityAdListener());
        }
    }
}
