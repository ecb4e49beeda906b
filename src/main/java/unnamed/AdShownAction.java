/*
 * Reports that an ad was shown. invoke wraps the ad with its id in an AdReference and passes it,
 * with the listener info, to the callback. If the ad is present but the callback is absent, it
 * logs a warning that names the ad through AdTracker.describe. If the ad is absent, it logs an
 * error and never calls the callback. Every path returns the shared unit instance.
 */
package unnamed;

public final class AdShownAction extends BaseLambda implements Invokable {
    public final Ad ad;
    public final AdCallback callback;
    public final String adId;
    public final ListenerInfo listenerInfo;
    public final AdTracker adTracker;

    public AdShownAction(Ad ad, AdCallback callback, String adId, ListenerInfo listenerInfo, AdTracker adTracker) {
        super(0);
        this.ad = ad;
        this.callback = callback;
        this.adId = adId;
        this.listenerInfo = listenerInfo;
        this.adTracker = adTracker;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        Ad ad = this.ad;
        UnitValue adResult;
        if (ad != null) {
            AdCallback callback = this.callback;
            UnitValue callbackResult;
            if (callback != null) {
                callback.notifyShown(new AdReference(adId, ad), listenerInfo);
                callbackResult = unit;
            } else {
                callbackResult = null;
            }
            if (callbackResult == null) {
                AdLog.warn("Callback missing for " + AdTracker.describe(adTracker, ad) + " on onAdShown");
            }
            adResult = unit;
        } else {
            adResult = null;
        }
        if (adResult == null) {
            AdLog.error("Ad is missing on onAdShown", null);
        }
        return unit;
    }
}
