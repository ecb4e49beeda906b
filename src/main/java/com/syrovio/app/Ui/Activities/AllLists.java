/*
 * Shows a searchable grid of entries under channel, movie and series tabs, and routes a chosen
 * source either to a playback screen or to one of several loaders. onCreate binds the views, reads
 * the launch extras, posts a StartupTask and then either starts loading or calls openContent on
 * the current source. Loaded results come back through onItemsLoaded, which fills two shared lists
 * and posts a ListUpdateTask; showItems and updateEmptyState then size the grid and switch between
 * the list and the status text. When the open-time flag is set, onCreate also shows one
 * interstitial and stores which ad network should serve the next one. Each static helper wraps one
 * call behind a check on a value from Strings, ViewUtil, ListAccessors or DecodeUtil, and returns
 * null, false or 0 when that check fails.
 */
package com.syrovio.app.Ui.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.bumptech.glide.Glide;
import com.syrovio.app.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.zenvovel.ads.fullscreen.FullscreenAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.ViewUtil;
import unnamed.Strings;
import unnamed.ResourceUtil;
import unnamed.StartupTask;
import com.bumptech.glide.request.target.Target;
import unnamed.TabSelectionListener;
import com.bumptech.glide.RequestManager;
import unnamed.Endpoints;
import unnamed.SourceCallback;
import unnamed.AppUtils;
import unnamed.FailureHandler;
import unnamed.OmidSession;
import unnamed.ResultCallback;
import unnamed.ValueCallback;
import unnamed.StringTable;
import unnamed.PromptDialog;
import unnamed.TaskRunner;
import unnamed.DispatchTask;
import unnamed.DispatchTask2;
import unnamed.EventListener;
import unnamed.ConfigHolder;
import unnamed.FbInterstitialLoader;
import unnamed.DefaultsProvider;
import unnamed.AdManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Executors;
import unnamed.ZenvovelListener;
import unnamed.ItemsAdapter;
import unnamed.PrefsEditor;
import unnamed.ZenvovelAdLoader;
import unnamed.UnityAdListener;
import unnamed.ClickHandler;
import unnamed.PlayResultHandler;
import unnamed.ExitHandler;
import unnamed.UnityAdLoader;
import unnamed.AppnextAdLoader;
import unnamed.ListHolder;
import unnamed.ActivityHelper;
import com.bumptech.glide.RequestBuilder;
import unnamed.AdmobAdLoader;
import unnamed.AppRuntime;
import unnamed.ListUpdateTask;
import unnamed.JsonValueWriter;
import unnamed.ImageLoadListener;
import com.bumptech.glide.request.RequestFutureTarget;
import unnamed.TaggedHandler;
import unnamed.LoadTask;
import unnamed.CategoriesCallback;
import com.bumptech.glide.request.RequestListener;
import unnamed.Theming;
import unnamed.AppChecks;
import unnamed.ResultRelay;

/**
 * Activity that owns the list, tab, search and logo views, plus the state the loaders and
 * callbacks read back through ListAccessors, Strings, ViewUtil and ResourceUtil.
 */
public class AllLists extends BaseActivity{


    /**
     * Read only in onCreate through ListAccessors.isAdPending(); it is reset to false once that
     * branch has run, so the open-time ad appears once for each time something sets the flag.
     */
    public static boolean showAdOnOpen;
    /**
     * Every key, extra name, preference name and endpoint here is read from this table. A caller
     * takes a slice given by a start, a length and a per-slice number, and passes the slice
     * through decode, so each call site must keep its own start and length.
     */
    private static final short[] encodedTable={1027,1059,1057,1062,1066,1059,1031,1071,1069,1104,1108,1117,1130,727,741,759,742,763,757,721,761,742,733,642,651,700,2235,2246,2241,2239,2232,2230,2240,2228,2213,2189,2245,2206,2237,2228,2248,2248,2303,3215,3243,3207,3232,3276,1935,1976,2018,1971,1949,1941,1977,1951,1975,1966,2019,1966,1940,1969,2027,2027,2012,1007,984,898,979,1021,1013,985,1023,983,961,999,984,1011,1008,911,980,997,999,907,907,956,2404,2387,2313,2392,2422,2430,2386,2420,2396,2373,2424,2319,2421,2427,2381,2405,2405,2428,2304,2304,2359,580,627,553,632,598,606,626,596,636,613,584,631,604,603,595,636,535,2639,2680,2594,2675,2653,2645,2681,2655,2679,2670,2639,2682,2645,2673,2603,2603,2588,1050,1069,1143,1062,1032,1024,1068,1034,1058,1076,1056,1079,1026,1138,1045,1061,1041,1074,1057,1030,1024,1076,1150,1150,1097,3100,3115,3185,3104,3086,3078,3114,3084,3108,3122,3110,3121,3076,3188,3091,3107,3095,3124,3111,3072,3078,3189,3105,3111,3080,3076,3192,3192,3151,532,547,633,552,518,526,546,516,556,565,516,568,517,523,545,541,533,513,536,624,583,543,552,626,547,525,517,553,527,551,574,638,556,519,528,554,540,531,567,527,635,588,2316,2363,2401,2352,2334,2326,2362,2332,2356,2349,2332,2349,2323,2338,2408,2408,2399,2026,2034,2020,2029,2031,1995,1986,2024,2030,2016,1986,1948,1963,2042,2014,2034,2002,2045,2004,1934,1934,1977,3136,3184,3155,3142,3140,3166,3122,3180,3136,3163,3127,3127,3072,1866,1873,1898,1877,1871,1890,1841,1872,1871,1901,1884,1848,1807,965,1008,997,1007,986,990,946,951,896,2161,2153,2122,2136,2167,2153,2152,2172,2136,2122,2142,2121,2149,2134,2163,2170,2103,2935,2880,2842,2891,2917,2925,2881,2919,2895,2905,2893,2906,2927,2845,2936,2888,2940,2911,2892,2923,2925,2905,2835,2835,2852,2298,2253,2199,2246,2280,2272,2252,2282,2242,2267,2282,2262,2283,2277,2255,2291,2245,2287,2294,2206,2217,2222,2259,2260,2218,2221,2211,2261,2209,2224,2200,2256,2187,2216,2209,2269,2269,2282,3162,3194,3196,3106,3164,3143,3166,3190,3162,3195,3172,3172,3152,3188,3118,3118,3097,1351,1394,1383,1389,1368,1372,1328,1333,1282,696,675,664,679,701,656,707,674,701,671,686,714,765,487,449,493,495,418,514,562,529,516,518,540,624,558,514,537,629,629,578,761,730,754,646,765,759,704,725,765,737,704,654,697,632,603,627,577,639,625,581,527,568,1771,1760,1789,1774,1771,1760,1735,1769,1767,1781,1765,1738,1761,1743,1782,1778,1781,1774,1758,1735,1763,1762,1743,1689,1710,2411,2420,2409,2426,2414,2404,2425,2393,2410,2418,2425,2378,2401,2422,2422,2373,2372,2327,2370,2370,2402,2375,2333,2333,2346,2571,2602,2577,2580,2564,2601,2603,2569,2574,2615,2565,2600,2567,2674,2604,2564,2583,2609,2680,2685,2634,981,992,1005,1019,991,1008,983,990,983,994,942,1008,982,991,972,974,969,1016,978,977,987,1015,1002,978,983,1014,983,935,912,2696,2749,2736,2726,2690,2733,2698,2691,2698,2751,2803,2733,2702,2705,2814,2688,2723,2800,2691,2698,2692,2807,2723,2709,2700,2688,2694,2800,2693,2692,2702,2810,2765,1233,1271,1189,1243,1229,1268,1232,1192,1236,1246,1258,1253,1243,1265,1273,1240,1230,1195,1259,1199,1237,1197,1273,1272,1175,1219,1264,1219,1235,1242,1248,1247,1234,1220,1267,1277,1266,1228,1254,1262,1231,1241,1212,1276,1208,1218,1210,1262,1263,1152,2971,3006,2966,2968,2963,3006,3004,2974,2969,2976,2962,3007,2960,3045,3003,2963,2944,2982,3055,3050,3037,2738,2706,2760,2717,2742,2747,2704,2718,2747,2730,2760,2710,2747,2760,2738,2696,2720,2739,2740,2714,2748,2734,2746,2751,2802,640,655,661,662,646,664,665,653,655,670,649,678,644,666,676,664,667,700,694,653,654,765,645,753,710,3125,3133,3082,3125,3113,3075,3112,3120,3126,3102,3128,3140,3187,947,896,917,928,944,939,967,967,1008,398,393,508,501,450,3150,3155,3142,3143,3165,3151,3137,3140,3162,3158,3154,3171,3167,3184,3171,3137,3140,3189,3185,3162,3155,3137,3175,3158,3164,3137,3192,3118,3101,3050,3063,3042,3043,3065,3051,3045,3040,3070,3058,3062,3015,3067,3028,3015,3026,3042,3026,3067,3025,3056,2947,3031,3071,3049,3032,3008,2944,3057,3034,3015,3068,3064,3012,3042,3032,3060,3063,3050,2958,3001,1338,1326,1331,1331,1312,1296,1362,1292,1312,1339,1367,1367,1376,1298,1301,1376,1385,1374};
    /**
     * Created in onCreate; showItems reads its context to get the resources used for the column
     * count.
     */
    public AppUtils appUtils;
    /**
     * Assigned in setupTabs from a preference name decoded from the table.
     */
    public PrefsEditor categoryPrefs;
    /**
     * Preference store opened in onCreate under a decoded name, separate from the default prefs
     * store.
     */
    public PrefsEditor namedPrefs;
    public PrefsEditor prefs;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SearchView searchView;
    public TextView primaryText;
    public TextView secondaryText;
    public TabLayout tabLayout;
    public ImageView iconView;
    public ImageView actionView;
    public SwipeRefreshLayout swipeRefresh;
    public ItemsAdapter adapter;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList allItems = new ArrayList<>();
    /**
     * Bound to the looper returned by Strings.mainLooper(), so anything posted to it runs on that
     * looper's thread.
     */
    public final Handler handler = new Handler(Strings.mainLooper());
    /**
     * True only when the launch intent carries this extra and its boolean value is true; otherwise
     * false.
     */
    public boolean flagExtra = false;
    public boolean optionExtra = false;
    public String nameExtra;
    /**
     * Comes from the launch intent's int extra, or 0 when that extra is absent. setupTabs sets it
     * to -10, the value that matches the channels tab's tag offset.
     */
    public int selectedTab;
    /**
     * Holds the source string passed to the last onItemsLoaded call that filled the lists.
     */
    public String lastSource;
    public String keyExtra;
    public String pendingValue;
    public String titleExtra;

    /**
     * Before onCreate reads the intent, each String field holds the value from Strings.getEmpty(),
     * both booleans are false and the tab index is 0.
     */
    public AllLists() {
        String empty = Strings.getEmpty();
        this.nameExtra = empty;
        this.selectedTab = 0;
        this.lastSource = empty;
        this.keyExtra = empty;
        this.pendingValue = empty;
        this.titleExtra = empty;
    }

    /**
     * Runs only when the activity's current source contains a decoded marker. It builds the URL as
     * the current source plus a decoded segment plus str, and sends one header whose value comes
     * from encodeHeader on the app's session key. The result goes to a SourceCallback tagged 1
     * that carries str, so the callback can tell which request answered.
     */
    public static void loadEntries(AllLists allLists, String str) {
        if (ListAccessors.containsText(ListAccessors.currentSourceOf(allLists), decode(ResourceUtil.substring(getEncodedTable(), 0, 13, 1120)))) {
            StringBuilder builder = new StringBuilder();
            ViewUtil.append(builder, ListAccessors.currentSourceOf(allLists));
            ViewUtil.append(builder, decode(ViewUtil.substring(getEncodedTable(), 13, 13, 694)));
            ViewUtil.append(builder, str);
            String url = ViewUtil.build(builder);
            OmidSession session = new OmidSession(allLists);
            String sessionKey = toText(Strings.getSessionKey(ListAccessors.getAppContext(allLists)));
            HashMap hashMap = new HashMap<>();
            ListAccessors.mapPut(hashMap, decode(ViewUtil.substring(getEncodedTable(), 26, 17, 2293)), encodeHeader(sessionKey));
            session.entries = hashMap;
            startTrackingAsync(session, url, new SourceCallback(1, allLists, str), false);
        }
    }

    /**
     * Returns the host that AppUtils extracts from the string while Strings.getZero() is at most
     * 0; otherwise returns null, and openContent then compares null against its key.
     */
    public static String hostOf(Object b) {
        return Strings.getZero() <= 0 ? AppUtils.hostOf((String) b) : null;
    }

    /**
     * Reports false, meaning nothing is shown, whenever DecodeUtil.hashSeed() is not positive.
     */
    public static boolean isFullscreenAvailable(Object b) {
        return DecodeUtil.hashSeed() > 0 ? ((FullscreenAd) b).isAvailable() : false;
    }

    /**
     * Returns the Unity loader's activity only when Strings.getZero() is negative; otherwise it
     * returns null, and showUnity receives that null.
     */
    public static Activity getUnityActivity(Object b) {
        return Strings.getZero() < 0 ? ((UnityAdLoader) b).activity : null;
    }

    /**
     * Used in the type-4 ad branch only after isFullscreenAvailable has confirmed that an ad is
     * ready.
     */
    public static void showFullscreen(Object b) {
        if (ViewUtil.getFlag() >= 0) {
            ((FullscreenAd) b).showAd();
        }
    }

    public static void setCloseListener(Object b, Object c) {
        if (ListAccessors.seed() >= 0) {
            ((SearchView) b).setOnCloseListener((SearchView.OnCloseListener) c);
        }
    }

    /**
     * Attaches the Glide listener and returns the same builder chain; returns null when the guard
     * fails, and intoTarget is then called on null.
     */
    public static RequestBuilder addImageListener(Object b, Object c) {
        return Strings.getZero() <= 0 ? ((RequestBuilder) b).listener((RequestListener) c) : null;
    }

    /**
     * Every string key in this class goes through this call. When ListAccessors.seed() is negative
     * it yields null, and each lookup then uses a null key.
     */
    public static String decode(Object b) {
        return ListAccessors.seed() >= 0 ? StringTable.decode((String) b) : null;
    }

    public static Object getAppnextAd(Object b) {
        return Strings.getZero() <= 0 ? ((AppnextAdLoader) b).interstitial : null;
    }

    /**
     * Shows the AdMob interstitial on the given activity; onCreate passes the activity held by the
     * AdmobAdLoader.
     */
    public static void showAdmob(Object b, Object c) {
        if (Strings.getZero() <= 0) {
            ((InterstitialAd) b).show((Activity) c);
        }
    }

    public static void loadZenvovel(Object b) {
        if (DecodeUtil.hashSeed() > 0) {
            ((ZenvovelAdLoader) b).load();
        }
    }

    /**
     * onCreate calls this with 360, 0, 0 for the header, refresh and action views.
     */
    public static void applyFocusHighlight(int a, int b, int c, Object e) {
        if (ViewUtil.getFlag() >= 0) {
            AppUtils.applyFocusHighlight(a, b, c, (View) e);
        }
    }

    /**
     * Reads the shared static interstitial from AdmobAdLoader rather than a per-loader field, so
     * each loader sees the same ad.
     */
    public static InterstitialAd getAdmobAd() {
        return ViewUtil.getFlag() >= 0 ? AdmobAdLoader.interstitialAd : null;
    }

    public static void loadFacebook(Object b) {
        if (ListAccessors.seed() > 0) {
            ((FbInterstitialLoader) b).load();
        }
    }

    /**
     * When ListAccessors.seed() is not positive this returns null, and each slice taken from it is
     * computed from null.
     */
    public static short[] getEncodedTable() {
        return ListAccessors.seed() > 0 ? encodedTable : null;
    }

    /**
     * Forwards the key, the entry map and the flag to the adapter; onItemsLoaded passes true when
     * a single result opens directly.
     */
    public static void openItem(Object b, Object c, Object d, boolean z) {
        if (DecodeUtil.hashSeed() >= 0) {
            ((ItemsAdapter) b).openItem((String) c, (HashMap) d, z);
        }
    }

    public static void addTabListener(Object b, Object c) {
        if (ViewUtil.getFlag() >= 0) {
            ((TabLayout) b).addOnTabSelectedListener((TabLayout.OnTabSelectedListener) c);
        }
    }

    /**
     * Returns Glide's RequestManager for the view only when Strings.getZero() is negative;
     * otherwise it returns null, which the null check in onCreate's logo block rejects.
     */
    public static RequestManager glideWith(Object b) {
        return Strings.getZero() < 0 ? Glide.with((View) b) : null;
    }

    public static TabLayout.Tab newTab(Object b) {
        return ListAccessors.seed() > 0 ? ((TabLayout) b).newTab() : null;
    }

    /**
     * The third argument is the default that the prefs editor returns when the key is missing;
     * onCreate passes the empty value.
     */
    public static String getPrefString(Object b, Object c, Object d) {
        return ListAccessors.seed() >= 0 ? ((PrefsEditor) b).getString((String) c, (String) d) : null;
    }

    /**
     * Stores a string through the given PrefsEditor; onItemsLoaded uses it to reset the value kept
     * under the text id.
     */
    public static void putPref(Object b, Object c, Object d) {
        if (DecodeUtil.hashSeed() > 0) {
            ((PrefsEditor) b).putString((String) c, (String) d);
        }
    }

    public static void report(Object b, Object c) {
        if (ViewUtil.getFlag() >= 0) {
            AppRuntime.report((Context) b, (String) c);
        }
    }

    /**
     * Adds a tab only when ViewUtil.getFlag() is strictly positive; with a flag of 0, setupTabs
     * builds the three tabs but none is added.
     */
    public static void addTab(Object b, Object c) {
        if (ViewUtil.getFlag() > 0) {
            ((TabLayout) b).addTab((TabLayout.Tab) c);
        }
    }

    /**
     * Returns the AdManager's own prefs, where the next-ad index is read and written.
     */
    public static PrefsEditor getPrefsOf(Object b) {
        return ViewUtil.getFlag() >= 0 ? ((AdManager) b).prefs : null;
    }

    public static boolean showFacebook(Object b) {
        return Strings.getZero() <= 0 ? ((com.facebook.ads.InterstitialAd) b).show() : false;
    }

    /**
     * Parses a stored value into a List through AppUtils only when Strings.getZero() is negative,
     * else null; onItemsLoaded and setupTabs both feed it.
     */
    public static List toListOf(Object b) {
        return Strings.getZero() < 0 ? AppUtils.parseList(b) : null;
    }

    public static void setTabText(Object b, int i) {
        if (ViewUtil.getFlag() >= 0) {
            ((TabLayout.Tab) b).setText(i);
        }
    }

    public static com.facebook.ads.InterstitialAd getFacebookAd(Object b) {
        return Strings.getZero() < 0 ? ((FbInterstitialLoader) b).interstitialAd : null;
    }

    public static void checkActivity(Object b) {
        if (DecodeUtil.hashSeed() >= 0) {
            AppChecks.checkActivity((FragmentActivity) b);
        }
    }

    /**
     * Installs the layout manager only when ListAccessors.seed() is positive; showItems builds a
     * new GridLayoutManager on every call.
     */
    public static void setGridManager(Object b, Object c) {
        if (ListAccessors.seed() > 0) {
            ((RecyclerView) b).setLayoutManager((RecyclerView.LayoutManager) c);
        }
    }

    public static void applyTheme(Object b) {
        if (ListAccessors.seed() >= 0) {
            Theming.apply((BaseActivity) b);
        }
    }

    public static void showAppnext(Object b) {
        if (ViewUtil.getFlag() >= 0) {
            ((Interstitial) b).showAd();
        }
    }

    /**
     * Passes the activity, the placement id and the show listener straight to UnityAds.show.
     */
    public static void showUnity(Object b, Object c, Object d) {
        if (ViewUtil.getFlag() >= 0) {
            UnityAds.show((Activity) b, (String) c, (IUnityAdsShowListener) d);
        }
    }

    public static boolean isFacebookLoaded(Object b) {
        return ViewUtil.getFlag() >= 0 ? ((com.facebook.ads.InterstitialAd) b).isAdLoaded() : false;
    }

    /**
     * Returns the AdManager's disabled flag only when Strings.getZero() is negative; otherwise it
     * reports false, so the ad branch goes on.
     */
    public static boolean isAdsDisabled(Object b) {
        return Strings.getZero() < 0 ? ((AdManager) b).disabled : false;
    }

    /**
     * Needs ViewUtil.getFlag() strictly positive; setupTabs uses it with null to detach the old
     * adapter, and showItems uses it to attach a new one.
     */
    public static void setAdapter(Object b, Object c) {
        if (ViewUtil.getFlag() > 0) {
            ((RecyclerView) b).setAdapter((RecyclerView.Adapter) c);
        }
    }

    public static void loadUnity(Object b, Object c) {
        if (DecodeUtil.hashSeed() >= 0) {
            UnityAds.load((String) b, (IUnityAdsLoadListener) c);
        }
    }

    /**
     * Starts the OmidSession request for the URL and reports to the listener; the boolean is
     * passed as given, true from openContent's fallback and loadCategories, false from
     * loadEntries.
     */
    public static void startTrackingAsync(Object b, Object c, Object d, boolean z) {
        if (ViewUtil.getFlag() >= 0) {
            ((OmidSession) b).startAsync((String) c, (EventListener) d, z);
        }
    }

    /**
     * Lets the AdManager put its banner into the given LinearLayout.
     */
    public static void attachBanner(Object b, Object c) {
        if (ViewUtil.getFlag() > 0) {
            ((AdManager) b).attachTo((LinearLayout) c);
        }
    }

    /**
     * Hands the activity and a decoded string to ExitHandler only when Strings.getZero() is
     * negative.
     */
    public static void openUrl(Object b, Object c) {
        if (Strings.getZero() < 0) {
            ExitHandler.handle((Activity) b, (String) c);
        }
    }

    /**
     * Reads the context field of the RequestManager; onCreate passes it into the RequestBuilder it
     * builds by hand.
     */
    public static Context getRequestContext(Object b) {
        return ListAccessors.seed() >= 0 ? ((RequestManager) b).context : null;
    }

    /**
     * Converts any value to text through AppUtils; the session key and title pass through it
     * before use.
     */
    public static String toText(Object b) {
        return ListAccessors.seed() >= 0 ? AppUtils.toText(b) : null;
    }

    public static void styleView(Object b, Object c) {
        if (ViewUtil.getFlag() >= 0) {
            ((AppUtils) b).applyStyle((View) c);
        }
    }

    public static void loadAppnext(Object b) {
        if (ListAccessors.seed() >= 0) {
            ((AppnextAdLoader) b).load();
        }
    }

    public static RecyclerView.Adapter getAdapterOf(Object b) {
        return ListAccessors.seed() > 0 ? ((RecyclerView) b).getAdapter() : null;
    }

    public static FbInterstitialLoader getFacebookLoader(Object b) {
        return Strings.getZero() < 0 ? ((AdManager) b).facebook : null;
    }

    /**
     * Shows the PromptDialog only when ViewUtil.getFlag() is strictly positive.
     */
    public static void showDialog(Object b) {
        if (ViewUtil.getFlag() > 0) {
            ((PromptDialog) b).show();
        }
    }

    public static Activity getAdmobActivity(Object b) {
        return ListAccessors.seed() >= 0 ? ((AdmobAdLoader) b).activity : null;
    }

    public static void loadAdmob(Object b) {
        if (ViewUtil.getFlag() >= 0) {
            ((AdmobAdLoader) b).load();
        }
    }

    public static ZenvovelAdLoader getZenvovelLoader(Object b) {
        return ViewUtil.getFlag() >= 0 ? ((AdManager) b).zenvovel : null;
    }

    public static String getUnityPlacement() {
        return ListAccessors.seed() >= 0 ? UnityAdLoader.placementId : null;
    }

    public static RequestBuilder loadImage(Object b, Object c) {
        return ViewUtil.getFlag() > 0 ? ((RequestBuilder) b).load(c) : null;
    }

    /**
     * The ordered list of ad-type codes that drives the rotation at the end of onCreate's ad
     * block.
     */
    public static ArrayList getAdOrder(Object b) {
        return ViewUtil.getFlag() > 0 ? ((AdManager) b).order : null;
    }

    /**
     * Glide's main-thread executor, so the logo target is completed on the main thread.
     */
    public static Executor getImageExecutor() {
        return ViewUtil.getFlag() >= 0 ? Executors.mainThreadExecutor() : null;
    }

    public static Glide getGlide(Object b) {
        return ListAccessors.seed() >= 0 ? ((RequestManager) b).glide : null;
    }

    public static void notifyChanged(Object b) {
        if (ViewUtil.getFlag() >= 0) {
            ((RecyclerView.Adapter) b).notifyDataSetChanged();
        }
    }

    public static void setRefreshListener(Object b, Object c) {
        if (ViewUtil.getFlag() > 0) {
            ((SwipeRefreshLayout) b).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) c);
        }
    }

    public static AppnextAdLoader getAppnextLoader(Object b) {
        return Strings.getZero() < 0 ? ((AdManager) b).appnext : null;
    }

    public static UnityAdLoader getUnityLoader(Object b) {
        return DecodeUtil.hashSeed() >= 0 ? ((AdManager) b).unity : null;
    }

    /**
     * Builds the server base URL from the given prefs; loadCategories appends an endpoint to it.
     */
    public static String baseUrlOf(Object b) {
        return ViewUtil.getFlag() >= 0 ? Endpoints.baseUrl((PrefsEditor) b) : null;
    }

    public static void applyInsets(Object b, Object c, Object d) {
        if (DecodeUtil.hashSeed() > 0) {
            AppUtils.applyInsets((View) b, (BaseActivity) c, (int[]) d);
        }
    }

    /**
     * Starts the ValueCallback task through TaskRunner with the ResultCallback that receives its
     * outcome, and only when DecodeUtil.hashSeed() is positive.
     */
    public static void runTask(Object b, Object c) {
        if (DecodeUtil.hashSeed() > 0) {
            TaskRunner.run((ValueCallback) b, (ResultCallback) c);
        }
    }

    /**
     * Calls RequestBuilder.into with the future target as both target and listener, the builder
     * itself as request options, and the executor given.
     */
    public static void intoTarget(Object b, Object c, Object d, Object e, Object f) {
        if (ListAccessors.seed() > 0) {
            ((RequestBuilder) b).into((Target) c, (RequestFutureTarget) d, (BaseRequestOptions) e, (Executor) f);
        }
    }

    /**
     * Returns the stored int, or the default i if the key is missing; when the guard fails it
     * returns 0, and the ad branch then treats the type as 0.
     */
    public static int getIntPref(Object b, Object c, int i) {
        return Strings.getZero() < 0 ? ((PrefsEditor) b).getInt((String) c, i) : 0;
    }

    public static void checkPrefs(Object b) {
        if (ViewUtil.getFlag() > 0) {
            AppChecks.checkPrefs((PrefsEditor) b);
        }
    }

    public static boolean isAppnextLoaded(Object b) {
        return ViewUtil.getFlag() >= 0 ? ((Interstitial) b).isAdLoaded() : false;
    }

    /**
     * Each resource id in onCreate XORs its constants with this hash of a key object, so a
     * different hash gives a different id.
     */
    public static int hashOf(Object b) {
        return ViewUtil.getFlag() >= 0 ? DecodeUtil.hashOf(b) : 0;
    }

    /**
     * Removes every tab so setupTabs can rebuild the set from scratch on each call.
     */
    public static void clearTabs(Object b) {
        if (Strings.getZero() <= 0) {
            ((TabLayout) b).removeAllTabs();
        }
    }

    public static void setZenvovelListener(Object b, Object c) {
        if (DecodeUtil.hashSeed() > 0) {
            ((com.zenvovel.ads.interstitial.InterstitialAd) b)
                    .setListener((com.zenvovel.ads.interstitial.InterstitialAd.Listener) c);
        }
    }

    public static void initDefaults(Object b) {
        if (Strings.getZero() < 0) {
            DefaultsProvider.init((FragmentActivity) b);
        }
    }

    public static AdmobAdLoader getAdmobLoader(Object b) {
        return DecodeUtil.hashSeed() > 0 ? ((AdManager) b).admob : null;
    }

    public static TabLayout.TabView getTabView(Object b) {
        return Strings.getZero() < 0 ? ((TabLayout.Tab) b).view : null;
    }

    /**
     * Converts the session key into the header value that loadEntries, openContent and
     * loadCategories attach to requests.
     */
    public static String encodeHeader(Object b) {
        return DecodeUtil.hashSeed() > 0 ? AppUtils.encodeHeader((String) b) : null;
    }

    /**
     * The int value comes before the key here, which is the reverse of getIntPref's argument
     * order.
     */
    public static void putIntPref(Object b, int i, Object c) {
        if (ViewUtil.getFlag() > 0) {
            ((PrefsEditor) b).putInt(i, (String) c);
        }
    }

    public static Context getUtilsContext(Object b) {
        return ViewUtil.getFlag() >= 0 ? ((AppUtils) b).context : null;
    }

    public static com.zenvovel.ads.interstitial.InterstitialAd getZenvovelAd(Object b) {
        return DecodeUtil.hashSeed() > 0 ? ((ZenvovelAdLoader) b).interstitialAd : null;
    }

    /**
     * Reads a field from a loaded entry map through AppUtils, using two decoded names;
     * onItemsLoaded uses the result to decide whether to open an entry directly.
     */
    public static String readField(Object b, Object c, Object d) {
        return ViewUtil.getFlag() > 0 ? AppUtils.readField((String) b, (String) c, (Map) d) : null;
    }

    /**
     * onCreate runs this right after super.onCreate and before the content view is set.
     */
    public static void prepareActivity(Object b) {
        if (ViewUtil.getFlag() >= 0) {
            ActivityHelper.prepare((BaseActivity) b);
        }
    }

    /**
     * Shows the progress bar, hides the status view and, for the full-screen player, also hides
     * the list. It then tests the lower-cased path against a set of decoded markers, and the first
     * match in the order of the if-blocks below picks the handler. A path that matches none of
     * them goes to the tracked request at the end.
     */
    public final void openContent(String path ,boolean fullScreenPlayer)
    {
        ProgressBar loadingBar =ViewUtil.getProgressBar(this);
        int noMatch = 0;
        Strings.setVisibility(loadingBar,0);
        Strings.setVisibility(ViewUtil.getStatusView(this),8);
        if (fullScreenPlayer)
        {
            Strings.setVisibility(ViewUtil.getRecycler(this),8);

        }
        // The first route matches either when the host of the path equals a decoded value or when
        // the lower-cased path contains the decoded key.
        boolean hostMatches=ResourceUtil.matches(hostOf(path),decode(ResourceUtil.substring(getEncodedTable(),43,5,3270)));
        String key =ResourceUtil.substring(getEncodedTable(),48,17,2006);
        // flag is 1 on a match and noMatch (0) otherwise; only that zero or non-zero value is
        // checked below.
        int flag = hostMatches || ListAccessors.containsText(ListAccessors.toLowerCase(path),decode(key)) ? 1 : noMatch;
        String modeTwoText = ListAccessors.toLowerCase(path);
        String modeTwoKey =ListAccessors.slice(getEncodedTable(),65,21,950);
        boolean modeTwo =ListAccessors.containsText(modeTwoText,decode(modeTwoKey));
        String modeThreeText = ListAccessors.toLowerCase(path);
        String modeThreeKey =ResourceUtil.substring(getEncodedTable(),86,21,2365);
        boolean modeThree =ListAccessors.containsText(modeThreeText,decode(modeThreeKey));
        String modeSixText = ListAccessors.toLowerCase(path);
        String modeSixKey =ResourceUtil.substring(getEncodedTable(),107,17,541);
        boolean modeSix =ListAccessors.containsText(modeSixText,decode(modeSixKey));
        String modeSevenText = ListAccessors.toLowerCase(path);
        String modeSevenKey =ViewUtil.substring(getEncodedTable(),124,17,2582);
        boolean modeSeven =ListAccessors.containsText(modeSevenText,decode(modeSevenKey));
        boolean modeFour =ListAccessors.containsText( ListAccessors.toLowerCase(path),decode(ListAccessors.slice(getEncodedTable(),141,25,1091)));
        String suffixText = ListAccessors.toLowerCase(path);
        // The result of this check is not stored; suffixKey is used again only as the second
        // appended part of the modeFour URL.
        String suffixKey =ListAccessors.slice(getEncodedTable(),166,29,3141);
        ListAccessors.containsText(suffixText,decode(suffixKey));
        boolean modeFive =ListAccessors.containsText( ListAccessors.toLowerCase(path),decode(ResourceUtil.substring(getEncodedTable(),195,21,589)));
        String modeZeroText = ListAccessors.toLowerCase(path);
        String modeZeroKey =Strings.substring(getEncodedTable(),216,21,582);
        boolean modeZero =ListAccessors.containsText(modeZeroText,decode(modeZeroKey));
        String modeOneText = ListAccessors.toLowerCase(path);
        String modeOneKey =Strings.substring(getEncodedTable(),237,17,2389);
        boolean modeOne =ListAccessors.containsText(modeOneText,decode(modeOneKey));
        // Strings.getEmpty() supplies the third argument to each appendQuery call below.
        String operator = Strings.getEmpty();
        // each recognised source type is resolved by its own loader before playback
        if (flag != 0)
        {
            // The URL is the path with the decoded key added through appendQuery, then passed
            // through toUrl.
            String url = Strings.toUrl(Strings.appendQuery(path, decode(key), operator));
            // Starts Frags with four decoded extras (a fixed string pair, the title text, the
            // selected tab and the session key) and with the URL as the intent data.
            ResourceUtil.startActivity(this,
                    ListAccessors.putExtra(ViewUtil.putIntExtra(ListAccessors.putExtra(ViewUtil.setData(ListAccessors.putExtra(new Intent(this,
                    Frags.class), decode(ResourceUtil.substring(getEncodedTable(),254,13,1953)),
                    decode(Strings.substring(getEncodedTable(),267,9,1971))),
                    Strings.parseUri(url)),
                    decode(Strings.substring(getEncodedTable(),276,13,3082)),
                    Strings.getTitleText(this)),
                    decode(ResourceUtil.substring(getEncodedTable(),289,13,1797)),
                    ListAccessors.selectedTabOf(this)),
                    decode(Strings.substring(getEncodedTable(),302,9,906)),
                    toText(Strings.getSessionKey(ListAccessors.getAppContext(this)))));
            // This activity finishes right after Frags starts, and openUrl then runs with a
            // decoded string.
            ViewUtil.finishActivity(this);
            openUrl(this,decode(ViewUtil.substring(getEncodedTable(),311,17,2109)));
            return;
        }
        if (modeThree) {
            // This branch starts its own Thread with a DispatchTask2 rather than going through
            // runTask; the PlayResultHandler here is tagged 3.
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeThreeKey),operator));
            OmidSession ns  =new OmidSession(1);
            ns.webView = new PlayResultHandler(this,fullScreenPlayer,3);
            ViewUtil.startThread(new Thread(new DispatchTask2(14,ns,url)));
            return;
        }
        if (modeFour) {
            // Two parts are appended here: first a decoded slice, then suffixKey, with toUrl
            // applied after each.
            String url = Strings.toUrl(Strings.appendQuery(Strings.toUrl(Strings.appendQuery(path,
                    decode(Strings.substring(getEncodedTable(),328,25,2862)),operator)),decode(suffixKey),
                    operator));
            // Each branch makes a fresh holder, attaches a PlayResultHandler that carries
            // fullScreenPlayer and the branch's mode number, and pairs a task with a result
            // handler through runTask.
            ConfigHolder oc = new ConfigHolder(9);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,4);
            // runTask runs the ValueCallback task through TaskRunner, with the second argument as
            // its result or failure handler.
            runTask(new DispatchTask(17,oc,url), new FailureHandler(oc,10));
            return;
        }
        if (modeFive) {
            String url = Strings.toUrl(Strings.appendQuery(path,
                    decode(ListAccessors.slice(getEncodedTable(),353,21,2211)),operator));
            ConfigHolder oc = new ConfigHolder(3);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,5);
            // LoadTask and ResultRelay share the holder oc, so the relay reads the result the task
            // leaves on that holder.
            runTask(new LoadTask(1,oc,url),new ResultRelay(oc,1));
            return;
        }
        if (modeSix) {
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeSixKey),operator));
            ConfigHolder oc = new ConfigHolder(7);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,6);
            runTask(new DispatchTask(1,oc,url), new TaggedHandler(oc,10));
            return;
        }
        if (modeSeven) {
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeSevenKey),operator));
            OmidSession ed = new OmidSession(3);
            ed.listener = new PlayResultHandler(this,fullScreenPlayer,7);
            runTask(new LoadTask(24,ed,url), new ResultRelay(ed,21));
            return;
        }
        if (modeZero) {
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeZeroKey),operator));
            ConfigHolder oc = new ConfigHolder(8);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,0);
            runTask(new DispatchTask(8,oc,url),new TaggedHandler(oc,22));
            return;
        }
        if (modeOne) {
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeOneKey),operator));
            OmidSession oc = new OmidSession(0);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,1);
            runTask(new LoadTask(3,oc,url), new ResultRelay(oc,4));
            return;
        }
        if (modeTwo) {
            String url = Strings.toUrl(Strings.appendQuery(path,decode(modeTwoKey),operator));
            ConfigHolder oc = new ConfigHolder(11);
            oc.listener = new PlayResultHandler(this,fullScreenPlayer,2);
            runTask(new DispatchTask(25,oc,url), new FailureHandler(oc,20));
            return;
        }
        // Fallback for paths that match no marker: a tracked request with the session header,
        // whose result goes to a JsonValueWriter that keeps the full-screen choice.
        OmidSession session = new OmidSession( this);
        String sessionKey = toText(Strings.getSessionKey(ListAccessors.getAppContext(this)));
        HashMap hashMap = new HashMap<>();
        ListAccessors.mapPut( hashMap, decode(ResourceUtil.substring(getEncodedTable(),374,17,2272)), encodeHeader(sessionKey));
        session.entries = hashMap;
        // The original path is used here as it is, without anything appended.
        startTrackingAsync(session, path, new JsonValueWriter(this,fullScreenPlayer,0), true);
    }

    /**
     * After a configuration change the grid is populated again with the current list and false;
     * setupTabs makes the same call with true.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ListAccessors.populateGridIfReady(this, Strings.getListA(this), false);
    }

    /**
     * Order matters here. The layout is set before any view lookup, the prefs and AdManager exist
     * before the extras and preferences are read, and the tabs stay hidden until setupTabs shows
     * them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareActivity(this);
        // resource ids are derived at runtime from the hash of a key object
        ResourceUtil.setLayout(this, 0x7f17b087 ^ 0x14e ^ 0xb4c ^ hashOf(ListAccessors.layoutKey()));
        // Insets are applied to the root view with an empty int array.
        applyInsets(ListAccessors.findViewById(this, 0x7f10b3f4 ^ 0x1f35 ^ hashOf(Strings.rootIdKey())),
                this, new int[0]);
        appUtils = new AppUtils(this);
        this.adapter = new ItemsAdapter(this);
        AdManager ads = new AdManager(this);
        prefs = new PrefsEditor(this);
        // Uses this activity to set up DefaultsProvider, and only when Strings.getZero() is
        // negative.
        initDefaults(this);
        recyclerView = (RecyclerView) ListAccessors.findViewById(this,
                0x7f0a72d2 ^ 0x11b5 ^ 0x138d ^ hashOf(Strings.recyclerIdKey())
                ^ hashOf(Strings.recyclerIdMask()));
        progressBar = (ProgressBar) ListAccessors.findViewById(this,
                0x7f10a97a ^ 0xb31 ^ 0xd80 ^ hashOf(Strings.progressIdKey()));
        tabLayout = (TabLayout) ListAccessors.findViewById(this,
                0x7f0a1dcb ^ 0x148a ^ hashOf(ResourceUtil.tabsIdKey())
                ^ hashOf(ViewUtil.tabsIdMask()));
        checkActivity(this);
        String prefsName = decode(ListAccessors.slice(getEncodedTable(), 391, 17, 3091));
        namedPrefs = new PrefsEditor(this, prefsName);
        ImageView headerButton = (ImageView) ListAccessors.findViewById(this,
                0x7f0a7208 ^ 0x2ca ^ 0x1efa ^ 0x11bc ^ hashOf(ViewUtil.headerButtonIdKey())
                ^ hashOf(Strings.headerButtonIdMask()));
        secondaryText = (TextView) ListAccessors.findViewById(this,
                0x7f10b8f5 ^ 0x1530 ^ hashOf(Strings.secondaryTextIdKey()) ^ hashOf(ListAccessors.secondaryTextIdMask()));
        iconView = (ImageView) ListAccessors.findViewById(this,
                0x7f10ce17 ^ 0x6b9 ^ hashOf(ListAccessors.iconIdKey()));
        // The banner goes into the container found by the id below, and only when
        // ViewUtil.getFlag() is positive.
        attachBanner(ads,
                (LinearLayout) ListAccessors.findViewById(this,
                0x7f0a628a ^ 0x5a3 ^ 0xdaa ^ hashOf(ResourceUtil.bannerIdKey())
                ^ hashOf(Strings.bannerIdMask())));
        this.searchView = (SearchView) ListAccessors.findViewById(this,
                0x7f10b472 ^ 0x25aa ^ 0x194 ^ 0x22d9 ^ hashOf(ListAccessors.searchIdKey()));
        actionView = (ImageView) ListAccessors.findViewById(this,
                0x7f10cd49 ^ 0xc2f ^ hashOf(ResourceUtil.actionIdKey()));
        ImageView refreshButton = (ImageView) ListAccessors.findViewById(this,
                0x7f10b4b4 ^ 0x95e ^ hashOf(Strings.refreshButtonIdKey()));
        swipeRefresh = (SwipeRefreshLayout) ListAccessors.findViewById(this,
                0x7f0a4b84 ^ 0x1a54 ^ 0x2135 ^ 0x1d8a ^ hashOf(ListAccessors.swipeIdKey())
                ^ hashOf(ViewUtil.swipeIdMask()));
        this.primaryText = (TextView) ListAccessors.findViewById(this,
                0x7f0a4e02 ^ 0x15ee ^ 0x221d ^ hashOf(ViewUtil.primaryTextIdKey())
                ^ hashOf(ViewUtil.primaryTextIdMask()));
        // ClickHandler's int selects which action runs: 0 for the header button here, 3 or 4 for
        // refresh, 1 for the action view, 2 for the logo.
        Strings.setClick(headerButton, new ClickHandler(this, 0));
        String empty = Strings.getEmpty();
        // Reports through AppRuntime with the empty string; the same call runs again near the end
        // of onCreate.
        report(this, empty);
        // The dialog is built here but is only handed to the StartupTask posted below.
        AlertDialog dialog = Strings.createDialog(new AlertDialog.Builder(this));
        Intent titleIntent = Strings.getIntentOf(this);
        String titleKey = Strings.substring(getEncodedTable(), 408, 9, 1288);
        // Uses the string extra when the intent has it, otherwise the string resource whose id is
        // derived like the view ids.
        titleExtra = toText(ViewUtil.hasExtra(titleIntent, decode(titleKey))
                ? ListAccessors.getStringExtra(Strings.getIntentOf(this), decode(titleKey))
                : ListAccessors.getStringRes(this,
                0x7f08ba0c ^ 0x379 ^ 0xbc3 ^ hashOf(ListAccessors.titleResKey())));
        Intent tabIntent = Strings.getIntentOf(this);
        String tabKey = Strings.substring(getEncodedTable(), 417, 13, 759);
        // Falls back to 0 both when the extra is missing and through getIntExtra's own default.
        selectedTab = ViewUtil.hasExtra(tabIntent, decode(tabKey))
                ? Strings.getIntExtra(Strings.getIntentOf(this), decode(tabKey), 0) : 0;
        ViewUtil.bindKey(ListAccessors.getAppContext(this), ResourceUtil.getTextId(this));
        Intent nameIntent = Strings.getIntentOf(this);
        String nameKey = ResourceUtil.substring(getEncodedTable(), 430, 5, 424);
        // A missing extra leaves the empty value, the same one the constructor set.
        nameExtra = ViewUtil.hasExtra(nameIntent, decode(nameKey))
                ? ListAccessors.getStringExtra(Strings.getIntentOf(this), decode(nameKey)) : empty;
        Intent keyIntent = Strings.getIntentOf(this);
        String extraKeyName = Strings.substring(getEncodedTable(), 435, 13, 584);
        keyExtra = ViewUtil.hasExtra(keyIntent, decode(extraKeyName))
                ? ListAccessors.getStringExtra(Strings.getIntentOf(this), decode(extraKeyName)) : empty;
        Intent flagIntent = Strings.getIntentOf(this);
        String flagKey = ListAccessors.slice(getEncodedTable(), 448, 13, 691);
        // The && stops the boolean extra from being read when hasExtra reports it missing.
        flagExtra = ViewUtil.hasExtra(flagIntent, decode(flagKey))
                && Strings.getBooleanExtra(Strings.getIntentOf(this), decode(flagKey), false);
        Intent optionIntent = Strings.getIntentOf(this);
        String optionKey = ListAccessors.slice(getEncodedTable(), 461, 9, 562);
        optionExtra = ViewUtil.hasExtra(optionIntent, decode(optionKey))
                && Strings.getBooleanExtra(Strings.getIntentOf(this), decode(optionKey), false);
        // These preference reads use the prefs view with decoded keys and the empty default; their
        // results are not kept here.
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ViewUtil.substring(getEncodedTable(), 470, 25, 1700)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(Strings.substring(getEncodedTable(), 495, 25, 2336)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ListAccessors.slice(getEncodedTable(), 520, 21, 2624)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ListAccessors.slice(getEncodedTable(), 541, 29, 922)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ViewUtil.substring(getEncodedTable(), 570, 33, 2759)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ListAccessors.slice(getEncodedTable(), 603, 25, 1181)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(Strings.substring(getEncodedTable(), 628, 25, 1162)), empty);
        getPrefString(ResourceUtil.getPrefsView(this),
                decode(ListAccessors.slice(getEncodedTable(), 653, 21, 3031)), empty);
        // 8 is View.GONE; the tab bar stays hidden until setupTabs sets it visible.
        Strings.setVisibility(ListAccessors.tabLayoutOf(this), 8);
        Handler startupHandler = Strings.getHandler(this);
        // The StartupTask receives the dialog and the same handler it is posted to.
        ViewUtil.runOnUi(startupHandler, new StartupTask(this, dialog, startupHandler));
        // In one mode the refresh button is INVISIBLE and loading starts at once. In the other
        // it stays visible and the source is opened in full-screen mode directly. Each mode gets
        // its own refresh and click handlers.
        if (ViewUtil.getFlagBool(this)) {
            ViewUtil.setViewVisibility(refreshButton, View.INVISIBLE);
            setRefreshListener(ResourceUtil.getSwipeId(this), new ListHolder(this, 3));
            Strings.setClick(refreshButton, new ClickHandler(this, 3));
            ListAccessors.startLoading(this);
        } else {
            ViewUtil.setViewVisibility(refreshButton, View.VISIBLE);
            Strings.callOpenContent(this, ListAccessors.currentSourceOf(this), true);
            setRefreshListener(ResourceUtil.getSwipeId(this), new ListHolder(this, 4));
            Strings.setClick(refreshButton, new ClickHandler(this, 4));
        }
        // Runs the preference check on the same prefs view that every getPrefString call in
        // onCreate reads.
        checkPrefs(ResourceUtil.getPrefsView(this));
        applyFocusHighlight(360, 0, 0, headerButton);
        applyFocusHighlight(360, 0, 0, refreshButton);
        applyFocusHighlight(360, 0, 0, ResourceUtil.getActionView(this));
        // The status text shown when the list is empty; updateEmptyState and showItems switch this
        // view on or off.
        ResourceUtil.setTextRes(ViewUtil.getStatusView(this), R.string.no_channles);
        EditText text = (EditText) ViewUtil.findIn(ViewUtil.getSearchView(this),
                0x7f10c088 ^ 0x1ce6 ^ 0x190b ^ hashOf(ListAccessors.searchTextIdKey()));
        // The hint color and the text color are set before applyTheme and styleView, which may
        // change them again.
        ResourceUtil.setHintColor(text, -2302756);
        int noAd = -1;
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        ViewUtil.setTextColor(text, -1);
        applyTheme(this);
        styleView(ListAccessors.adUtilsOf(this), text);
        ViewUtil.notifyReset(this);
        Strings.setClick(ResourceUtil.getActionView(this), new ClickHandler(this, 1));
        // ListHolder's int selects the behaviour: 2 for search close, 3 or 4 for refresh, and 0
        // and 1 for the adapter listeners.
        setCloseListener(ViewUtil.getSearchView(this), new ListHolder(this, 2));
        report(this, empty);
        // The open-time ad shows only when ads are enabled and the order list is non-empty, and it
        // clears the flag afterwards. Type codes: 0 AdMob, 1 Unity, 3 Facebook, 4 Zenvovel, 5
        // Appnext; any other stored code shows nothing but still moves the rotation forward.
        if (ListAccessors.isAdPending()) {
            if (!isAdsDisabled(ads)) {
                ArrayList adOrder = getAdOrder(ads);
                if (!Strings.isEmpty(adOrder)) {
                    String adIndexKey = Strings.substring(getEncodedTable(), 674, 25, 2808);
                    String adIndexName = decode(adIndexKey);
                    int firstAd = Strings.intValue((Integer) Strings.getItem(adOrder, 0));
                    PrefsEditor adPrefs = getPrefsOf(ads);
                    // The stored next-ad type, or the first entry of the order when none has been
                    // stored yet.
                    int adType = getIntPref(adPrefs, adIndexName, firstAd);
                    AdmobAdLoader admob;
                    // AdMob shows its shared ad if one exists, and then always loads again so a
                    // later open has an ad ready.
                    if (adType == 0 && (admob = getAdmobLoader(ads)) != null) {
                        InterstitialAd ad = getAdmobAd();
                        if (ad != null) {
                            showAdmob(ad, getAdmobActivity(admob));
                        }
                        loadAdmob(admob);
                    } else {
                        UnityAdLoader unity;
                        // Unity shows without a readiness check, then loads again only when the
                        // placement id is not empty.
                        if (adType == 1 && (unity = getUnityLoader(ads)) != null) {
                            showUnity(getUnityActivity(unity), getUnityPlacement(), new UnityAdListener());
                            if (!ListAccessors.isEmptyString(getUnityPlacement())) {
                                loadUnity(getUnityPlacement(), new UnityAdListener());
                            }
                        } else {
                            FbInterstitialLoader facebook;
                            if (adType == 3 && (facebook = getFacebookLoader(ads)) != null) {
                                com.facebook.ads.InterstitialAd ad = getFacebookAd(facebook);
                                // The Facebook ad shows only when it exists and reports loaded; a
                                // new load starts either way.
                                if (ad != null && isFacebookLoaded(ad)) {
                                    showFacebook(getFacebookAd(facebook));
                                }
                                loadFacebook(facebook);
                            } else {
                                ZenvovelAdLoader zenvovel;
                                if (adType == 4 && (zenvovel = getZenvovelLoader(ads)) != null) {
                                    com.zenvovel.ads.interstitial.InterstitialAd ad = getZenvovelAd(zenvovel);
                                    // Zenvovel either shows a ready ad, attaching its listener
                                    // after show, or starts a load. It never does both in one
                                    // pass.
                                    if (ad != null && isFullscreenAvailable(ad)) {
                                        showFullscreen(getZenvovelAd(zenvovel));
                                        setZenvovelListener(getZenvovelAd(zenvovel), new ZenvovelListener(zenvovel));
                                    } else {
                                        loadZenvovel(zenvovel);
                                    }
                                } else if (adType == 5) {
                                    AppnextAdLoader appnext = getAppnextLoader(ads);
                                    if (appnext != null) {
                                        Interstitial interstitial = (Interstitial) getAppnextAd(appnext);
                                        if (interstitial != null && isAppnextLoaded(interstitial)) {
                                            showAppnext((Interstitial) getAppnextAd(appnext));
                                        }
                                        loadAppnext(appnext);
                                    }
                                }
                            }
                        }
                    }
                    // store the network that follows the one just used, wrapping to the first
                    int index = 0;
                    // Finds adType in adOrder and stores the entry after it, wrapping to the
                    // front. For [0,3,5]: type 3 gives 5, type 5 gives 0, and type 2, not in the
                    // list, gives -1, which is replaced by the first entry, 0.
                    while (true) {
                        int nextAd;
                        if (index < Strings.sizeOf(adOrder)) {
                            if (Strings.intValue((Integer) Strings.getItem(adOrder, index)) != adType) {
                                index++;
                                continue;
                            }
                            int count = Strings.sizeOf(adOrder);
                            int nextIndex = index + 1;
                            nextAd = Strings.intValue(count > nextIndex ? (Integer) Strings.getItem(adOrder, nextIndex)
                                    : (Integer) Strings.getItem(adOrder, 0));
                        } else {
                            nextAd = -1;
                        }
                        // noAd (-1) could only be stored if the order were empty, and this block
                        // is reached only when it is not.
                        putIntPref(adPrefs,
                                nextAd == -1
                                ? !Strings.isEmpty(adOrder)
                                ? Strings.intValue((Integer) Strings.getItem(adOrder, 0)) : noAd
                                : nextAd, decode(adIndexKey));
                        break;
                    }
                }
            }
            showAdOnOpen = false;
        }
        // The logo loads only when the logo preference is non-empty; the pref is read twice, once
        // to test it and once to get the URL.
        String logoKey = Strings.substring(getEncodedTable(), 699, 25, 716);
        try {
            if (!ListAccessors.isEmptyString(getPrefString(ResourceUtil.getPrefsView(this), decode(logoKey), empty))) {
                RequestManager requests = glideWith(Strings.getLogoView(this));
                String logoUrl = getPrefString(ResourceUtil.getPrefsView(this), decode(logoKey), empty);
                Strings.checkNotNull(requests);
                // Builds a Drawable request by hand from the RequestManager's Glide instance and
                // context, loads the URL, and attaches an ImageLoadListener tagged 0.
                RequestBuilder builder = addImageListener(loadImage(new RequestBuilder(getGlide(requests), requests, Drawable.class, getRequestContext(requests)), logoUrl),
                        new ImageLoadListener(this, 0));
                RequestFutureTarget future = new RequestFutureTarget();
                // The request goes into a RequestFutureTarget and is completed on Glide's
                // main-thread executor.
                intoTarget(builder, future, future, builder, getImageExecutor());
                Strings.setClick(Strings.getLogoView(this), new ClickHandler(this, 2));
            } else {
                ViewUtil.setViewVisibility(Strings.getLogoView(this), 8);
            }
        } catch (Exception e) {
            ViewUtil.setViewVisibility(Strings.getLogoView(this), 8);
        }
        PrefsEditor dialogPrefs = ResourceUtil.getPrefsView(this);
        // The prompt dialog is built on every onCreate and is shown only when ViewUtil.getFlag()
        // is positive.
        showDialog(new PromptDialog(this, dialogPrefs));
    }

    /**
     * Rebuilds the tab bar with channels, movies and series tabs, fills both lists from a stored
     * list, resets the adapter and registers the tab listener last. A tab listener in place during
     * addTab would be called for the first tab's automatic selection; registering it after the
     * tabs avoids that call.
     */
    public final void setupTabs() {
        String prefsKey;
        this.categoryPrefs = new PrefsEditor(this, decode(prefsKey = ListAccessors.slice(getEncodedTable(), 724, 13, 3193)));
        clearTabs(ListAccessors.tabLayoutOf(this));
        Strings.setVisibility(ListAccessors.tabLayoutOf(this), 0);
        TabLayout tabLayout = ListAccessors.tabLayoutOf(this);
        TabLayout.Tab channelsTab = newTab(tabLayout);
        // Each tab gets an id (0, 2 or 3), matching view ids, and a tag from ViewUtil.getOffset;
        // the channels tag uses -10, the same value given to selectedTab below.
        setTabText(channelsTab, R.string.channels);
        channelsTab.setId(0);
        TabLayout.TabView channelsTabView = getTabView(channelsTab);
        if (channelsTabView != null)
        {
            Strings.setId(channelsTabView, 0);
        }
        channelsTab.setTag(ViewUtil.getOffset(-10));
        addTab(tabLayout, channelsTab);
        TabLayout tabLayout2 = ListAccessors.tabLayoutOf(this);
        TabLayout.Tab moviesTab = newTab(tabLayout2);
        setTabText(moviesTab, R.string.movies);
        moviesTab.setId(2);
        TabLayout.TabView moviesTabView = getTabView(moviesTab);
        if (moviesTabView != null) {
            Strings.setId(moviesTabView, 2);
        }
        moviesTab.setTag(ViewUtil.getOffset(-2));
        addTab(tabLayout2, moviesTab);
        TabLayout tabLayout3 = ListAccessors.tabLayoutOf(this);
        TabLayout.Tab seriesTab = newTab(tabLayout3);
        setTabText(seriesTab, R.string.series);
        seriesTab.setId(3);
        TabLayout.TabView seriesTabView = getTabView(seriesTab);
        if (seriesTabView != null) {
            Strings.setId(seriesTabView, 3);
        }
        seriesTab.setTag(ViewUtil.getOffset(-3));
        addTab(tabLayout3, seriesTab);
        // categoryPrefs is opened again under the same decoded name read into prefsKey above.
        this.categoryPrefs = new PrefsEditor(this, decode(prefsKey));
        ArrayList arrayList = Strings.getListA(this);
        Strings.clear(arrayList);
        ArrayList listB = ListAccessors.movieItemsOf(this);
        Strings.clear(listB);
        // -10 matches the channels tab tag, so the list starts on channels.
        this.selectedTab = -10;
        // Parses the stored category list, with a decoded default when the pref is missing, into
        // the first list; the second list then gets a copy of the same entries.
        ViewUtil.addAll(arrayList, toListOf(getPrefString(ResourceUtil.getIntent(this),
                decode(ViewUtil.substring(getEncodedTable(), 737, 9, 1018)),
                decode(Strings.substring(getEncodedTable(), 746, 5, 456)))));
        ViewUtil.addAll(listB, arrayList);
        // A new adapter replaces the old one, and the recycler's adapter is set to null so
        // showItems attaches the new one.
        this.adapter = new ItemsAdapter(this);
        ViewUtil.notifyReset(this);
        setAdapter(ViewUtil.getRecycler(this), null);
        ListAccessors.populateGridIfReady(this, arrayList, true);
        addTabListener(ListAccessors.tabLayoutOf(this), new TabSelectionListener(this, 0));
    }

    /**
     * Picks one of two decoded endpoints by whether the selected tab is 0, adds it to the base URL
     * from prefs, and sends the response to a CategoriesCallback.
     */
    public final void loadCategories() {
        String endpoint = decode(ListAccessors.selectedTabOf(this) == 0
                ? ListAccessors.slice(getEncodedTable(), 751, 29, 3095)
                : ViewUtil.substring(getEncodedTable(), 780, 41, 2995));
        OmidSession session = new OmidSession(this);
        StringBuilder builder = new StringBuilder();
        ViewUtil.append(builder, baseUrlOf(ResourceUtil.getPrefsView(this)));
        ViewUtil.append(builder, endpoint);
        startTrackingAsync(session, ViewUtil.build(builder), new CategoriesCallback(this, 0), true);
    }


    /**
     * Sets both adapter listeners. The secondary one is set only in the flag mode, and otherwise
     * it is set to null so no listener from an earlier call stays.
     */
    public final void bindAdapterListeners() {
        ItemsAdapter itemsAdapter = ListAccessors.loaderOf(this);
        ListHolder primaryListener = new ListHolder(this, 0);
        ListHolder secondaryListener = ViewUtil.getFlagBool(this) ? new ListHolder(this, 1) : null;
        itemsAdapter.primaryListener = primaryListener;
        itemsAdapter.secondaryListener = secondaryListener;
    }

    /**
     * Hides the progress bar if there is one, shows the status text for an empty list or the list
     * otherwise, stops the swipe spinner and refreshes the adapter if one is attached.
     */
    public final void updateEmptyState() {
        ProgressBar progressBar = ViewUtil.getProgressBar(this);
        if (progressBar != null) {

            Strings.setVisibility( progressBar, 8);
        }
        if (Strings.isEmpty(Strings.getListA(this))) {
            Strings.setVisibility(ViewUtil.getStatusView(this), 0);
            Strings.setVisibility(ViewUtil.getRecycler(this), 8);
        } else {
            Strings.setVisibility(ViewUtil.getStatusView(this), 8);
            Strings.setVisibility(ViewUtil.getRecycler(this), 0);
        }
        Strings.setRefreshing(ResourceUtil.getSwipeId(this), false);
        if (getAdapterOf(ViewUtil.getRecycler(this)) != null)
        {
            notifyChanged(getAdapterOf(ViewUtil.getRecycler(this)));
        }
    }

    /**
     * A single result whose field list is non-empty opens straight through the adapter and clears
     * the pref stored under the text id; the lists stay untouched. Any other result is appended to
     * both lists, after clearing them when clearFirst is true.
     */
    public final void onItemsLoaded(String str, List list, boolean clearFirst) {
        boolean opensDetail;
        // A null list or a size other than 1 never opens directly.
        if (list != null && ResourceUtil.size(list) == 1) {
            Map map = (Map) ListAccessors.listGet(list, 0);
            opensDetail = !ListAccessors.isListEmpty(toListOf(readField(decode(Strings.substring(getEncodedTable(),
                    821, 13, 1386)), decode(ResourceUtil.substring(getEncodedTable(), 834, 5, 1364)), map)));
        } else {
            opensDetail = false;
        }
        if (opensDetail) {
            ItemsAdapter itemsAdapter = ListAccessors.loaderOf(this);
            HashMap entry = (HashMap) ListAccessors.listGet(list, 0);
            openItem(itemsAdapter, ResourceUtil.getTextId(this), entry, true);
            putPref( ResourceUtil.getPrefsFor(this),ResourceUtil.getTextId(this),   Strings.getEmpty());
            return;
        }
        ArrayList listB = ListAccessors.movieItemsOf(this);
        ArrayList list2 =Strings.getListA(this);
        if (clearFirst) {
            Strings.clear(list2);
            Strings.clear(listB);
        }
        // Remembers which source filled the lists.
        this.lastSource = str;
        ViewUtil.addAll(list2,list);
        ViewUtil.addAll(listB,list);
        // The view update runs as a ListUpdateTask on the activity's handler, carrying clearFirst.
        ListUpdateTask updateTask = new ListUpdateTask(this, clearFirst, 0);
        ViewUtil.runOnUi(Strings.getHandler(this),updateTask);
        // Scrolls to the top only while ResourceUtil.isVisible reports true.
        if (ResourceUtil.isVisible(this)) {
            ResourceUtil.scrollTop(this);
        }
    }

    /**
     * Hands the entries and the selected tab to the adapter, switches the status and list views,
     * sizes the grid and attaches the adapter if none is set yet.
     */
    public final void showItems(List entries, boolean attachAdapter) {
        try {

            ProgressBar progressBar =  ViewUtil.getProgressBar( this);
            if (progressBar != null) {

                Strings.setVisibility(progressBar, 8);
            }
            Strings.setRefreshing(ResourceUtil.getSwipeId(this), false);
            ItemsAdapter itemsAdapter = ListAccessors.loaderOf(this);
            int tab = ListAccessors.selectedTabOf(this);
            itemsAdapter.items = entries;
            itemsAdapter.selectedTab = tab;
            if (ListAccessors.isListEmpty(entries)) {
                Strings.setVisibility(ViewUtil.getStatusView(this), 0);

                Strings.setVisibility(ViewUtil.getRecycler(this), 8);
            } else {
                Strings.setVisibility(ViewUtil.getStatusView(this), 8);

                Strings.setVisibility(ViewUtil.getRecycler(this), 0);
            }
            Context context;
            // Columns are the width value from Strings.getWidth divided by the channel_item_width
            // dimension, rounded and passed to getColumns with 1. For example, 1080 divided by 270
            // gives 4 before getColumns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, ViewUtil.getColumns((int) ResourceUtil.round((float) Strings.getWidth(ResourceUtil.getDensity(ViewUtil.getResources(context = getUtilsContext(ListAccessors.adUtilsOf(this)))))
                    / ViewUtil.getDimension(ViewUtil.getResources(context),
                    R.dimen.channel_item_width)), 1));
            setGridManager(ViewUtil.getRecycler(this), gridLayoutManager);
            // The adapter is attached only when the caller asks for it and the recycler has none,
            // so a second call does not replace it.
            if (attachAdapter && getAdapterOf(ViewUtil.getRecycler(this)) == null) {
                setAdapter(ViewUtil.getRecycler(this), ListAccessors.loaderOf(this));
            }
            ListAccessors.notifyDataChanged(this);
        } catch (Exception e) {
        }
    }
}
