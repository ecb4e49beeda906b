/*
 * Shows an interstitial ad as soon as it has loaded, and relays its dismissal, load failure or
 * show failure to a callback with a separate code for each. Each relay is posted to the host's
 * handler, so the callback runs on that handler's thread rather than inside the ad listener call.
 * Click, impression, revenue and shown events are ignored.
 */
package unnamed;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.RevenueData;
import com.zenvovel.ads.interstitial.InterstitialAd;

public final class InterstitialEventForwarder implements InterstitialAd.Listener {

    public final InterstitialHost host;
    /**
     * Receives the codes posted for dismissal, show failure and load failure.
     */
    public final DelayedAction callback;

    public InterstitialEventForwarder(InterstitialHost host, DelayedAction callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onInterstitialClicked(InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd interstitialAd) {
        host.handler.post(new CallbackRunnable(this.callback, 14));
    }

    @Override
    public final void onInterstitialFailedToLoad(InterstitialAd interstitialAd, AdError adError) {
        host.handler.post(new CallbackRunnable(this.callback, 16));
    }

    @Override
    public final void onInterstitialFailedToShow(InterstitialAd interstitialAd, AdError adError) {
        host.handler.post(new CallbackRunnable(this.callback, 15));
    }

    @Override
    public final void onInterstitialImpression(InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        // Loading and display are one step here; if showing fails, onInterstitialFailedToShow
        // posts its code instead.
        interstitialAd.showAd();
    }

    @Override
    public final void onInterstitialRevenuePaid(InterstitialAd interstitialAd, RevenueData revenueData) {
    }

    @Override
    public final void onInterstitialShown(InterstitialAd interstitialAd) {
    }
}
