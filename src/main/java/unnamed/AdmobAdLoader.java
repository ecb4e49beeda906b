package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one AdMob interstitial loaded for the ad unit the settings name; the screens show the
 * one held and then load the next.
 */
public final class AdmobAdLoader {

    /**
     * This is static, so every loader and screen shares one ad. Each successful load replaces it.
     */
    public static InterstitialAd interstitialAd;
    public final Activity activity;
    public final String adUnitId;

    public AdmobAdLoader(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void load() {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // After a failed load the held ad is dropped, and callers see null until a load
                // succeeds.
                interstitialAd = null;
            }
        });
    }
}
