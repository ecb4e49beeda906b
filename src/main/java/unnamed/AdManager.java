package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** The app's ads: the banner a screen shows in its ad area, with the unit id from the settings. */
public final class AdManager {
    public final Activity activity;
    public final PrefsEditor prefs;

    // Interstitials: switched off in the settings, or the networks to take turns (0 AdMob,
    // 1 Unity, 3 Facebook, 4 Zenvovel, 5 Appnext), each with its unit id from the settings.
    public final boolean disabled;
    public final java.util.ArrayList order = new java.util.ArrayList();
    public AdmobAdLoader admob;
    public UnityAdLoader unity;
    public FbInterstitialLoader facebook;
    public ZenvovelAdLoader zenvovel;
    public AppnextAdLoader appnext;

    public AdManager(Activity activity) {
        this.activity = activity;
        // The settings are read once here; later changes need a new AdManager.
        this.prefs = new PrefsEditor(activity);
        this.disabled = prefs.getBoolean(StringTable.decode(""), false);
        // Each listed number is kept in order, duplicates included; only its first occurrence
        // makes a loader.
        for (Object network : AppUtils.parseList(prefs.getString(StringTable.decode(""), ""))) {
            // List entries must be numbers; anything else throws ClassCastException.
            int number = ((Number) network).intValue();
            order.add(number);
            String unitId = prefs.getString(StringTable.decode(""), "");
            // Numbers 2 and above 5 stay in order but get no loader.
            if (number == 0 && admob == null) {
                admob = new AdmobAdLoader(activity, unitId);
                admob.load();
            } else if (number == 1 && unity == null) {
                // Unity is created but not loaded here, unlike the other networks.
                unity = new UnityAdLoader(activity, unitId);
            } else if (number == 3 && facebook == null) {
                facebook = new FbInterstitialLoader(activity, unitId);
                facebook.load();
            } else if (number == 4 && zenvovel == null) {
                zenvovel = new ZenvovelAdLoader(activity, unitId);
                zenvovel.load();
            } else if (number == 5 && appnext == null) {
                appnext = new AppnextAdLoader(activity, unitId);
                appnext.load();
            }
        }
    }

    /** Loads a banner into the container; a banner that fails to load is taken out again. */
    public void attachTo(LinearLayout container) {
        // A new banner on each call; calling twice adds two.
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(prefs.getString(StringTable.decode(""), ""));
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Removed and destroyed on failure, so no empty space stays in the container.
                container.removeView(banner);
                banner.destroy();
            }
        });
        // Full width and the ad's height; added before loading, so it shows as soon as it loads.
        container.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.loadAd(new AdRequest.Builder().build());
    }
}
