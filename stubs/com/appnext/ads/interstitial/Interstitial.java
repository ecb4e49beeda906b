// Stand-in for Appnext's interstitial ad (not served). loadAd with a placement id answers
// loaded, with an empty one stays unloaded; showAd of a loaded ad displays a plain placeholder
// dialog.
package com.appnext.ads.interstitial;

import android.app.AlertDialog;
import android.content.Context;

public class Interstitial {

    private final Context context;
    private final String placementId;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId == null ? "" : placementId;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setMessage("Ad").show();
        }
    }
}
