package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.utils.CachingFallbackDns$DoHProvider;
import com.alravo.sdk.AlraVo;
import com.zenvovel.ads.ZenvovelSdk;

import java.util.Locale;

// App-wide start-up, run once from App.onCreate.
public final class AppStartup {
    /**
     * The P2P engine's settings: token, disk cache limit in bytes (0: memory only), logging, and
     * the DNS-over-HTTPS endpoint of each resolver ("doh_cloudflare" ...; none: not asked), and
     * the tracker's base URLs ("tracker", comma-separated; none: no peers).
     */
    public static final String P2P_SETTINGS = "alravo";
    /** The ads SDK's settings: its asset key and API address ("asset_key", "api_url"; none: not started). */
    public static final String ADS_SETTINGS = "zenvovel";

    private AppStartup() {
    }

    public static void init(Application app) {
        SharedPreferences p2p = app.getSharedPreferences(P2P_SETTINGS, Application.MODE_PRIVATE);
        // Every provider gets a URL. When a setting is absent it is set to null, not left as it
        // was.
        for (CachingFallbackDns$DoHProvider provider : CachingFallbackDns$DoHProvider.values()) {
            provider.setUrl(p2p.getString("doh_" + provider.name().toLowerCase(Locale.ROOT), null));
        }
        // An empty tracker setting splits to [""]: one empty URL, not an empty list. A negative
        // buffered time is reported as null.
        AlraVo.init(app, p2p.getString("token", ""), new P2pConfig.Builder()
                .diskCacheLimit(p2p.getLong("disk_cache_limit", 0))
                .logEnabled(p2p.getBoolean("log", false))
                .trackerUrls(java.util.Arrays.asList(p2p.getString("tracker", "").split(",")))
                .playerInteractor(() -> PlaybackProgressRunnable.bufferedMs < 0 ? null : PlaybackProgressRunnable.bufferedMs)
                .build());
        SharedPreferences ads = app.getSharedPreferences(ADS_SETTINGS, Application.MODE_PRIVATE);
        // Without an API address the ads SDK is never started. An absent asset key is passed as
        // "".
        String apiUrl = ads.getString("api_url", "");
        if (!apiUrl.isEmpty()) {
            ZenvovelSdk.INSTANCE.initialize(app, ads.getString("asset_key", ""), apiUrl);
        }
    }
}
