package com.zenvovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvovel.ads.config.ConfigCache;
import com.zenvovel.ads.config.ConfigManager;
import com.zenvovel.ads.config.models.Config;
import com.zenvovel.ads.interstitial.InterstitialAd;
import com.zenvovel.ads.referrer.InstallReferrerRecorder;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import unnamed.ZenvovelAdLoader;
import unnamed.ZenvovelListener;

/** The SDK's state lives for the whole run: the test that reads a TC string at start goes first. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ZenvovelSdkTest {

    /** TCF v2: purpose 1 consented, special feature 1 (precise geolocation) opted in. */
    private static final String TC_STRING = "CAAAAAAAAAAAAABABBENABCoAIAAAAAAAA";

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Tries up to 1000 rounds of 10 ms, about 10 s. Each round drains the main looper so callbacks
     * posted from network threads run. Fails through the assert if the condition never holds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Unknown paths answer 404 with an empty body.
     */
    static MockWebServer server(Map<String, String> bodies, Map<String, String> answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                // Bodies sent to the same path are joined with "\n", so a second request shows up
                // as a newline in the stored text.
                bodies.merge(path, request.getBody().utf8(), (first, next) -> first + "\n" + next);
                return new MockResponse.Builder().code(answers.containsKey(path) ? 200 : 404)
                        .body(answers.getOrDefault(path, "")).build();
            }
        });
        server.start();
        return server;
    }

    /**
     * Under NAME_ASCENDING the a_ prefix makes this run first.
     */
    @Test
    public void a_initializeFetchesConfigWithFilledRequestCachesItAndSendsIabConsent() throws Exception {
        // The TCF keys go in the default prefs file (package + "_preferences"). commit() makes
        // sure they are written before init reads them.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putString("IABTCF_TCString", TC_STRING).commit();
        LocationManager locations = context.getSystemService(LocationManager.class);
        Location fix = new Location("gps");
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        // The provider must be enabled and hold a last-known fix for the request to carry a
        // location.
        shadowOf(locations).setProviderEnabled("gps", true);
        shadowOf(locations).setLastKnownLocation("gps", fix);
        Map<String, String> bodies = new ConcurrentHashMap<>();
        try (MockWebServer server = server(bodies, Map.of(
                "/config", "{\"success\":true,\"result\":{\"requiresConsent\":true,\"networks\":[{\"name\":\"com.example.Missing\"}]}}",
                "/consent", "{\"success\":true}"))) {
            // When started through AppStartup, the SDK takes its asset key and API URL from the
            // "zenvovel" prefs file.
            context.getSharedPreferences("zenvovel", 0).edit().putString("asset_key", "key-1")
                    .putString("api_url", server.url("/").toString()).commit();
            unnamed.AppStartup.init((android.app.Application) context);
            // /consent is sent after initialization, so the test waits for both.
            waitFor(() -> ZenvovelSdk.INSTANCE.isInitialized() && bodies.containsKey("/consent"));

            JsonObject request = JsonParser.parseString(bodies.get("/config")).getAsJsonObject();
            assertEquals("key-1", request.get("assetKey").getAsString());
            assertEquals(35, request.getAsJsonObject("device").get("sdkVersion").getAsInt());
            assertEquals(context.getPackageName(), request.getAsJsonObject("app").get("package").getAsString());
            assertTrue(request.has("battery"));
            assertTrue(request.getAsJsonObject("network").has("connected"));
            assertEquals(48.5, request.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);
            assertTrue(request.getAsJsonObject("consent").get("gdpr").getAsBoolean());

            JsonObject consent = JsonParser.parseString(bodies.get("/consent")).getAsJsonObject();
            assertEquals("key-1", consent.get("assetKey").getAsString());
            assertEquals(TC_STRING, consent.getAsJsonObject("consent").get("tcString").getAsString());
            assertTrue(consent.getAsJsonObject("consent").get("location").getAsBoolean());

            // The cached config keeps the network name even though no class of that name exists.
            Config cached = new ConfigCache(context).loadConfig(false);
            assertEquals("com.example.Missing", cached.getNetworks().get(0).getName());
            assertEquals(java.util.List.of("com.example.Missing"), MediationConfigStore.get(context).getNetworkNames());
        }
    }

    @Test
    public void interstitialLoadsGoogleAdFromServerResponseShowsItAndSendsRevenue() throws Exception {
        Map<String, String> bodies = new ConcurrentHashMap<>();
        try (MockWebServer server = server(bodies, Map.of(
                "/config", "{\"success\":true,\"result\":{}}",
                "/ad", "{\"success\":true,\"result\":{\"id\":\"ad-7\",\"type\":\"interstitial\","
                        + "\"price\":{\"value\":0.25,\"currency\":\"EUR\"},\"google\":{\"adUnitId\":\"/1/inter\"}}}",
                "/events/revenue", "{\"success\":true}"))) {
            // Initializing directly with a key and URL does not go through the prefs file.
            ZenvovelSdk.INSTANCE.initialize(context, "key-2", server.url("/").toString());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ZenvovelAdLoader loader = new ZenvovelAdLoader(activity, "unit-1");
            loader.interstitialAd.setListener(new ZenvovelListener(loader));
            loader.load();
            // isAvailable turns true once the Google ad for the adUnitId in the /ad reply has
            // loaded.
            waitFor(loader.interstitialAd::isAvailable);
            JsonObject request = JsonParser.parseString(bodies.get("/ad")).getAsJsonObject();
            assertEquals("interstitial", request.get("adType").getAsString());
            assertEquals("unit-1", request.get("appId").getAsString());
            assertEquals("key-2", request.get("assetKey").getAsString());

            loader.interstitialAd.showAd();
            // Showing the ad uses it up.
            assertFalse(loader.interstitialAd.isAvailable());
            waitFor(() -> bodies.containsKey("/events/revenue"));
            JsonObject revenue = JsonParser.parseString(bodies.get("/events/revenue")).getAsJsonObject();
            // The revenue value is the price from the /ad reply, 0.25.
            assertEquals(0.25, revenue.getAsJsonObject("event").getAsJsonObject("value").get("value").getAsDouble(), 1e-9);
            assertEquals("ad-7", revenue.getAsJsonObject("extras").get("adId").getAsString());

            // Dismissing the ad starts a new load, seen as a second /ad body after a newline.
            ShadowDialog.getLatestDialog().dismiss();
            waitFor(() -> bodies.get("/ad").contains("\n"));
        }
    }

    @Test
    public void interstitialWithoutAdUnitFailsToLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty ad unit makes the load fail through the listener, not by throwing. The
        // one-slot array lets the listener hand the error back.
        InterstitialAd ad = new InterstitialAd(activity, "");
        AdError[] failure = new AdError[1];
        ad.setListener(new InterstitialAd.Listener() {
            @Override
            public void onInterstitialFailedToLoad(InterstitialAd failed, AdError error) {
                failure[0] = error;
            }

            @Override
            public void onInterstitialFailedToShow(InterstitialAd failed, AdError error) {
            }

            @Override
            public void onInterstitialImpression(InterstitialAd shown) {
            }

            @Override
            public void onInterstitialClicked(InterstitialAd clicked) {
            }

            @Override
            public void onInterstitialRevenuePaid(InterstitialAd paid, RevenueData revenueData) {
            }

            @Override
            public void onInterstitialLoaded(InterstitialAd loaded) {
            }

            @Override
            public void onInterstitialShown(InterstitialAd shown) {
            }

            @Override
            public void onInterstitialDismissed(InterstitialAd dismissed) {
            }
        });
        ad.loadAd();
        waitFor(() -> failure[0] != null);
        assertFalse(ad.isAvailable());
    }

    @Test
    public void installReferrerFromPlayStoreIsSentOnceWithTheAppData() throws Exception {
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo storePackage = new PackageInfo();
        storePackage.packageName = store.getPackageName();
        storePackage.versionCode = 80837300;
        shadowOf(context.getPackageManager()).installPackage(storePackage);
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to the store's referrer service hands back this binder.
        shadowOf((android.app.Application) context).setComponentNameAndServiceForBindService(store,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", "utm_source=test");
                        // Times are given in seconds. The SDK sends them as Dates in milliseconds:
                        // 1_700_000_000 s × 1000 = 1_700_000_000_000 ms.
                        details.putLong("referrer_click_timestamp_seconds", 1_700_000_000L);
                        details.putLong("install_begin_timestamp_seconds", 1_700_000_600L);
                        return details;
                    }
                });
        Map<String, String> bodies = new ConcurrentHashMap<>();
        try (MockWebServer server = server(bodies, Map.of("/config", "{\"success\":true,\"result\":{}}",
                "/data", "{\"success\":true}"))) {
            ZenvovelSdk.INSTANCE.initialize(context, "key-3", server.url("/").toString());
            waitFor(() -> InstallReferrerRecorder.INSTANCE.isRecorded(context));
            JsonObject referrer = JsonParser.parseString(bodies.get("/data")).getAsJsonObject()
                    .getAsJsonObject("app").getAsJsonObject("installReferrer");
            assertEquals("utm_source=test", referrer.get("referrer").getAsString());
            Gson gson = new Gson();
            // Compared through Gson's own Date format, so the check does not depend on how the
            // date is written out.
            assertEquals(gson.toJson(new Date(1_700_000_000_000L)), referrer.get("clickTime").toString());
            assertEquals(gson.toJson(new Date(1_700_000_600_000L)), referrer.get("installTime").toString());
            // Once recorded, the referrer is not sent again.
            assertFalse(InstallReferrerRecorder.INSTANCE.tryRecord(context));
        }
    }

    @Test
    public void freshCachedConfigIsUsedWithoutAskingTheServer() throws Exception {
        // A config saved just now counts as fresh.
        new ConfigCache(context).saveConfig(new Config(null,
                java.util.List.of(new com.zenvovel.ads.mediation.models.NetworkConfig("com.example.Cached", null)), false));
        Map<String, String> bodies = new ConcurrentHashMap<>();
        // With no answers every request gets a 404. The test checks that /config is never
        // requested.
        try (MockWebServer server = server(bodies, Map.of())) {
            ZenvovelSdk.INSTANCE.initialize(context, "key-4", server.url("/").toString());
            waitFor(() -> MediationConfigStore.get(context).getNetworkNames() != null);
            assertEquals(java.util.List.of("com.example.Cached"), MediationConfigStore.get(context).getNetworkNames());
            assertFalse(bodies.containsKey("/config"));
        }
    }

    @Test
    public void activityIsRecordedWhenTheAppComesToTheFront() throws Exception {
        Map<String, String> bodies = new ConcurrentHashMap<>();
        try (MockWebServer server = server(bodies, Map.of("/config", "{\"success\":true,\"result\":{}}",
                "/data", "{\"success\":true}"))) {
            ZenvovelSdk.INSTANCE.initialize(context, "key-5", server.url("/").toString());
            // An activity coming to the front triggers the /data request.
            Robolectric.buildActivity(Activity.class).setup();
            waitFor(() -> bodies.containsKey("/data"));
            JsonObject data = JsonParser.parseString(bodies.get("/data")).getAsJsonObject();
            assertEquals("key-5", data.get("assetKey").getAsString());
            assertEquals(context.getPackageName(), data.getAsJsonObject("app").get("package").getAsString());
        }
    }
}
