package unnamed;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Listens to Unity Ads loads and shows; a failed show loads the placement again, so that the
 * next turn of the rotation has an ad.
 */
public final class UnityAdListener implements IUnityAdsLoadListener, IUnityAdsShowListener {

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Only a named placement is loaded again; a null or empty id has nothing to ask for.
        if (placementId != null && !placementId.isEmpty()) {
            // Reloads with this same listener, so a second failed show loads once more.
            UnityAds.load(placementId, this);
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
    }
}
