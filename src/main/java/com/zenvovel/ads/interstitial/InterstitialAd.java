package com.zenvovel.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenvovel.ads.fullscreen.FullscreenAd;

/**
 * An interstitial ad of one ad unit. loadAd asks for an ad; until the SDK's ad requests answer
 * with one (they are not part of this copy), a load with no ad unit, or any load, reports that
 * no ad was loaded, and the ad stays unavailable.
 */
public class InterstitialAd extends FullscreenAd {

    public interface Listener {

        void onInterstitialLoaded(InterstitialAd ad);

        void onInterstitialFailedToLoad(InterstitialAd ad, String message);

        void onInterstitialShown(InterstitialAd ad);

        void onInterstitialDismissed(InterstitialAd ad);
    }

    private final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean available;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        available = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialFailedToLoad(this, adUnitId.isEmpty() ? "Missing ad unit id" : "No fill");
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void showAd() {
        if (!available) {
            return;
        }
        available = false;
        if (listener != null) {
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
