package com.zenvovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvovel.ads.config.ConfigCache;
import com.zenvovel.ads.config.ConfigManager;
import com.zenvovel.ads.config.models.Config;
import com.zenvovel.ads.consent.ConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Deferred;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ZenvovelSdkTest {

    /** TCF v2: purpose 1 consented, special feature 1 (precise geolocation) opted in. */
    private static final String TC_STRING = "CAAAAAAAAAAAAABABBENABCoAIAAAAAAAA";

    private final Context context = ApplicationProvider.getApplicationContext();

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static MockWebServer server(Map<String, String> bodies, Map<String, String> answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                bodies.put(path, request.getBody().utf8());
                return new MockResponse.Builder().code(answers.containsKey(path) ? 200 : 404)
                        .body(answers.getOrDefault(path, "")).build();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void initializeFetchesConfigWithFilledRequestCachesItAndSendsIabConsent() throws Exception {
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putString("IABTCF_TCString", TC_STRING).commit();
        LocationManager locations = context.getSystemService(LocationManager.class);
        Location fix = new Location("gps");
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        shadowOf(locations).setProviderEnabled("gps", true);
        shadowOf(locations).setLastKnownLocation("gps", fix);
        Map<String, String> bodies = new ConcurrentHashMap<>();
        try (MockWebServer server = server(bodies, Map.of(
                "/config", "{\"success\":true,\"result\":{\"requiresConsent\":true,\"networks\":[{\"name\":\"com.example.Missing\"}]}}",
                "/consent", "{\"success\":true}"))) {
            context.getSharedPreferences("zenvovel", 0).edit().putString("asset_key", "key-1")
                    .putString("api_url", server.url("/").toString()).commit();
            unnamed.AppStartup.init((android.app.Application) context);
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

            Config cached = new ConfigCache(context).loadConfig(false);
            assertEquals("com.example.Missing", cached.getNetworks().get(0).getName());
            assertEquals(java.util.List.of("com.example.Missing"), MediationConfigStore.get(context).getNetworkNames());
        }
    }
}
