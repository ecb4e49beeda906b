package com.zenvovel.ads.fullscreen;

/**
 * An ad shown over the whole screen once it is available.
 */
public abstract class FullscreenAd {

    public abstract boolean isAvailable();

    /**
     * Check isAvailable first; InterstitialAd's showAd does nothing when no ad is loaded.
     */
    public abstract void showAd();
}
