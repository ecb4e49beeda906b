package unnamed;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.RevenueData;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Loads the next Zenvovel interstitial once the one shown is dismissed.
 */
public final class ZenvovelListener implements InterstitialAd.Listener {

    public final ZenvovelAdLoader loader;

    public ZenvovelListener(ZenvovelAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialFailedToLoad(InterstitialAd ad, AdError error) {
    }

    @Override
    public void onInterstitialFailedToShow(InterstitialAd ad, AdError error) {
    }

    @Override
    public void onInterstitialImpression(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialClicked(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialRevenuePaid(InterstitialAd ad, RevenueData revenueData) {
    }

    @Override
    public void onInterstitialShown(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        // Only a dismissal loads again; after a failed load or show no new load starts here.
        loader.load();
    }
}
