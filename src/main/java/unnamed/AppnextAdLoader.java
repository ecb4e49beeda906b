package unnamed;

import android.app.Activity;

import com.appnext.ads.interstitial.Interstitial;

/**
 * An Appnext interstitial for the placement the settings name.
 */
public final class AppnextAdLoader {

    public final Interstitial interstitial;

    public AppnextAdLoader(Activity activity, String placementId) {
        // The interstitial is bound to this activity for the loader's whole life.
        this.interstitial = new Interstitial(activity, placementId);
    }

    public void load() {
        // This only loads the ad. Showing it is left to callers.
        interstitial.loadAd();
    }
}
