package unnamed;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * A Facebook interstitial for the placement the settings name.
 */
public final class FbInterstitialLoader {

    public final InterstitialAd interstitialAd;

    public FbInterstitialLoader(Activity activity, String placementId) {
        this.interstitialAd = new InterstitialAd(activity, placementId);
    }

    public void load() {
        // Only starts an asynchronous load. The ad can be shown only after it has loaded.
        interstitialAd.loadAd();
    }
}
