/*
 * Holds a Unity Ads SCAR interstitial handler and its config, along with load and show callbacks
 * tied to this wrapper.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialAdWrapper extends AdBaseHandler {
    public final ScarInterstitialAdHandler adHandler;
    public final AdConfig config;
    /**
     * Field initializers run before the constructor body, so both callbacks receive this while
     * adHandler and config are still null.
     */
    public final LoadCallback loadCallback = new LoadCallback(this, 0);
    public final ShowCallback showCallback = new ShowCallback(this, 0);

    public ScarInterstitialAdWrapper(ScarInterstitialAdHandler scarInterstitialAdHandler, AdConfig adConfig) {
        this.adHandler = scarInterstitialAdHandler;
        this.config = adConfig;
    }
}
