package unnamed;

import android.app.Activity;

import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * A Zenvovel interstitial for the ad unit the settings name.
 */
public final class ZenvovelAdLoader {

    public final InterstitialAd interstitialAd;

    public ZenvovelAdLoader(Activity activity, String adUnitId) {
        // Made once; load() reloads this same ad object after each dismissal.
        this.interstitialAd = new InterstitialAd(activity, adUnitId);
    }

    public void load() {
        interstitialAd.loadAd();
    }
}
