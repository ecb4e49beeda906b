package com.alravo.sdk;

import android.content.Context;
import android.net.Uri;

import com.alravo.core.dash.DashScheduler;
import com.alravo.core.download.Md5Utils;
import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pScheduler;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.segment.HlsSegmentIdGenerator;
import com.alravo.core.tracking.PeerEventListener;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.tracking.TrackingEndpoints;
import com.alravo.core.utils.HttpClientSingleton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The engine's entry: started once with its config, it hands the player a local proxy URL for a
 * stream and serves the stream through the HLS scheduler.
 */
public final class AlraVo {
    private static volatile AlraVo instance;

    public final Context context;
    public final String token;
    public final P2pConfig config;
    private volatile HlsSegmentIdGenerator hlsSegmentIdGenerator;
    private HlsProxy proxy;
    volatile HlsScheduler scheduler;
    /** The scheduler of a DASH stream (its URL's path ends in .mpd); null for HLS. */
    volatile DashScheduler dashScheduler;
    final MpdProxy mpdProxy = new MpdProxy(this);
    volatile TrackerClient tracker;
    private volatile P2pStatisticsListener statisticsListener;
    /** The stream being played, and its scheme://host[:port]. */
    volatile String streamUrl;
    volatile String origin;

    private AlraVo(Context context, String token, P2pConfig config) {
        this.context = context;
        this.token = token;
        this.config = config;
        // Taken from the config once. setHlsSegmentIdGenerator may replace it later, and readers
        // see the change through the volatile field.
        this.hlsSegmentIdGenerator = config.getHlsSegmentIdGenerator();
    }

    /** Starts the engine, or returns the one already started. */
    public static synchronized AlraVo init(Context context, String token, P2pConfig config) {
        if (instance == null) {
            LogConfig.setEnabled(config.isLogEnabled());
            // The shared HTTP client is made once and survives stop, which never clears it.
            if (HttpClientSingleton.instance == null) {
                HttpClientSingleton.instance = new HttpClientSingleton();
            }
            PeerEventListener.appContext = context.getApplicationContext();
            // Only the application context is kept, so the static instance holds no activity.
            // Later init calls ignore their arguments and return this engine.
            instance = new AlraVo(context.getApplicationContext(), token, config);
        }
        return instance;
    }

    /** The started engine, or null before init. */
    public static AlraVo getInstance() {
        return instance;
    }

    public void setHlsSegmentIdGenerator(HlsSegmentIdGenerator generator) {
        this.hlsSegmentIdGenerator = generator;
    }

    /** Receives the engine's statistics from the next stream on. */
    public void setP2pStatisticsListener(P2pStatisticsListener listener) {
        this.statisticsListener = listener;
    }

    HlsSegmentIdGenerator getHlsSegmentIdGenerator() {
        return hlsSegmentIdGenerator;
    }

    OkHttpClient httpClient() {
        OkHttpClient client = config.getOkHttpClient();
        // The shared client is used when the config gives none.
        return client != null ? client : HttpClientSingleton.instance.client;
    }

    /**
     * The URL the player should open: the stream's path on the local proxy. A URL other than the
     * current one switches streams; one that is not http(s), or a proxy that cannot start, leaves
     * the URL as it is.
     */
    public synchronized String parseStreamUrl(String url) {
        // Null and non-http(s) URLs come back untouched, and no proxy is started for them.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        try {
            // The proxy starts on the first http(s) URL and is reused for every later stream. It
            // is stored only after start succeeds, so a failed start is tried again on the next
            // call.
            if (proxy == null) {
                HlsProxy server = new HlsProxy(this);
                server.start(fi.iki.elonen.NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                proxy = server;
            }
        } catch (IOException e) {
            Logger2.error("proxy did not start: " + e);
            return url;
        }
        Uri uri = Uri.parse(url);
        // Asking again for the current URL keeps its scheduler and tracker. Any other URL tears
        // them down.
        if (!url.equals(streamUrl)) {
            switchStream(url, uri.getScheme() + "://" + uri.getEncodedAuthority());
        }
        String query = uri.getEncodedQuery();
        return "http://127.0.0.1:" + proxy.getListeningPort() + uri.getEncodedPath() + (query != null ? "?" + query : "");
    }

    private void switchStream(String url, String streamOrigin) {
        Logger2.info("switch stream to " + url);
        // switchStream leaves at most one of the two schedulers set, so destroying either one is
        // enough.
        P2pScheduler old = scheduler != null ? scheduler : dashScheduler;
        if (old != null) {
            old.destroy();
        }
        if (tracker != null) {
            tracker.destroy();
            tracker = null;
        }
        // The old stream's playlist and manifest indexes are dropped before the new stream is set
        // up.
        proxy.reset();
        mpdProxy.reset();
        streamUrl = url;
        origin = streamOrigin;
        // Each stream gets its own cache directory, named by the MD5 of its full URL. A different
        // query string therefore means a different cache.
        File cacheDir = new File(new File(context.getCacheDir(), "alravo"), Md5Utils.md5Hex(url));
        P2pScheduler current;
        if (Uri.parse(url).getPath().endsWith(".mpd")) {
            scheduler = null;
            current = dashScheduler = new DashScheduler(config, statisticsListener, false, cacheDir);
        } else {
            dashScheduler = null;
            current = scheduler = new HlsScheduler(config, statisticsListener, false, cacheDir);
        }
        List<String> trackerUrls = new ArrayList<>();
        // The config's tracker URLs replace the built-in list whenever it has any. Null or empty
        // entries are skipped, and with none left no tracker runs.
        for (String trackerUrl : config.getTrackerUrls().isEmpty() ? TrackingEndpoints.cdnServers : config.getTrackerUrls()) {
            if (trackerUrl != null && !trackerUrl.isEmpty()) {
                trackerUrls.add(trackerUrl);
            }
        }
        if (!trackerUrls.isEmpty()) {
            // The tracker gets the same URL hash that names the cache directory.
            tracker = new TrackerClient(current, config, token, Md5Utils.md5Hex(url), trackerUrls, statisticsListener);
            tracker.start();
        }
    }

    /** Stops the proxy and the scheduler; init may start the engine again. */
    public static synchronized void stop() {
        // The instance and its proxy are dropped together, so a later init starts a new proxy with
        // the next stream.
        AlraVo engine = instance;
        if (engine != null) {
            if (engine.proxy != null) {
                engine.proxy.stop();
            }
            if (engine.scheduler != null) {
                engine.scheduler.destroy();
            }
            if (engine.dashScheduler != null) {
                engine.dashScheduler.destroy();
            }
            if (engine.tracker != null) {
                engine.tracker.destroy();
            }
            instance = null;
        }
    }
}
