// Stand-in for Facebook Audience Network's interstitial ad (not served). loadAd with a placement
// id answers loaded, with an empty one stays unloaded; show of a loaded ad displays a plain
// placeholder dialog.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId == null ? "" : placementId;
    }

    public void loadAd() {
        // This settles at once, while the SDK's loadAd completes asynchronously.
        loaded = !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new AlertDialog.Builder(context).setMessage("Ad").show();
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
