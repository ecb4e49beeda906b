/*
 * Runs one InMobi mediation ad load for one of three request kinds chosen by adapterType: 0 is
 * interstitial, 1 is rewarded, and any other value is banner. performLoad casts the stored
 * listener to the matching request class and calls its loadAd with the context and placement id.
 * onAdLoadFailed logs the error under InMobiMediationAdapter.TAG and passes it to that same
 * request's MediationAdLoadCallback when one is set.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.inmobi.ads.listeners.AdEventListener;

public final class InMobiAdLoadTask implements AdLoadStep {
    public final AdEventListener listener;
    public final Context context;
    public final long placementId;
    /**
     * Must agree with the listener's actual class, because a mismatch fails with
     * ClassCastException at the cast in either method.
     */
    public final int adapterType;

    public InMobiAdLoadTask(AdEventListener listener, Context context, long placementId, int adapterType) {
        this.adapterType = adapterType;
        this.listener = listener;
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        switch (this.adapterType) {
            case 0: {
                String tag = InMobiMediationAdapter.TAG;
                Log.w(tag, error.toString());
                InterstitialAdRequest interstitialAd = (InterstitialAdRequest)this.listener;
                MediationAdLoadCallback callback = interstitialAd.loadCallback;
                // A request without a load callback only gets the warning logged, and the failure
                // is delivered nowhere else.
                if (callback != null) {
                    callback.onFailure((AdError)error);
                }
                break;
            }
            case 1: {
                String tag = InMobiMediationAdapter.TAG;
                Log.w(tag, error.toString());
                RewardedAdRequest rewardedAd = (RewardedAdRequest)this.listener;
                MediationAdLoadCallback callback = rewardedAd.loadCallback;
                if (callback != null) {
                    callback.onFailure((AdError)error);
                }
                break;
            }
            default: {
                String tag = InMobiMediationAdapter.TAG;
                Log.w(tag, ((AdError)error).toString());
                BannerAdRequest adView = (BannerAdRequest)this.listener;
                MediationAdLoadCallback callback = adView.loadCallback;
                if (callback != null) {
                    callback.onFailure((AdError)error);
                }
            }
        }
    }

    @Override
    public void performLoad() {
        // Uses the same adapterType mapping as onAdLoadFailed, so a task loads through, and
        // reports failures to, one request object.
        switch (this.adapterType) {
            case 0: {
                final InterstitialAdRequest listener = (InterstitialAdRequest)this.listener;
                listener.loadAd(this.context, this.placementId);
                break;
            }
            case 1: {
                final RewardedAdRequest listener = (RewardedAdRequest)this.listener;
                listener.loadAd(this.context, this.placementId);
                break;
            }
            default: {
                final BannerAdRequest listener = (BannerAdRequest)this.listener;
                listener.loadAd(this.context, this.placementId);
            }
        }
    }
}
