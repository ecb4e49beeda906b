/*
 * Robolectric tests of the streaming engine's local proxy. A MockWebServer acts as the stream
 * origin and also as the HTTP proxy of the engine's OkHttpClient, so requests for the test origin
 * host reach it. Its dispatcher serves a fixed HLS playlist, a DASH manifest and generated segment
 * bytes, counts segment requests, and drops the connection for unknown paths. Each test restarts
 * the engine with that client, gets a local URL from parseStreamUrl and fetches through a separate
 * client. The tests check playlist rewriting, caching, abandoned downloads and error status.
 */
package com.alravo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.alravo.core.p2p.P2pConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import mockwebserver3.SocketEffect;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * The engine as the app starts it, serving an HLS stream from a local origin. The origin is
 * reached as an HTTP proxy, so the playlist can name absolute http://origin.test/ URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlraVoProxyTest {
    /**
     * Three 4-second segments numbered from media sequence 7. seg8 carries a query, so the tests
     * can check that the proxy keeps it when rewriting.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:7\n"
            + "#EXTINF:4.0,\nhttp://origin.test/live/seg7.ts\n#EXTINF:4.0,\nhttp://origin.test/live/seg8.ts?tok=1\n"
            + "#EXTINF:4.0,\nhttp://origin.test/live/seg9.ts\n";

    /**
     * A static 8-second manifest with 4-second template segments numbered from 1. This yields two
     * segment URLs, v-1.m4s and v-2.m4s, under the absolute BaseURL.
     */
    private static final String MPD = "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT8S\">\n"
            + "<BaseURL>http://origin.test/dash/</BaseURL>\n<Period><AdaptationSet mimeType=\"video/mp4\">\n"
            + "<SegmentTemplate media=\"$RepresentationID$-$Number$.m4s\" startNumber=\"1\" duration=\"4\"/>\n"
            + "<Representation id=\"v\" bandwidth=\"100000\"/></AdaptationSet></Period></MPD>\n";

    private final MockWebServer origin = new MockWebServer();
    /**
     * The player's client: it talks to the local proxy directly, with no proxy of its own, and
     * waits up to 30 s on each read.
     */
    private final OkHttpClient player = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    private final byte[] seg7 = bytes(150_000, 7);
    private final byte[] seg8 = bytes(90_000, 8);
    /**
     * 16,000,000 bytes, large enough that a reader closing after 1 KB leaves the proxy
     * mid-transfer.
     */
    private final byte[] seg9 = bytes(16_000_000, 9);
    /**
     * Playlist and manifest fetches are not counted; only segment paths and unknown paths add to
     * it.
     */
    private int segmentRequests;

    @Before
    public void setUp() throws Exception {
        origin.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                if (path.equals("/live/index.m3u8")) {
                    return new MockResponse.Builder().body(PLAYLIST).build();
                }
                if (path.equals("/dash/index.mpd")) {
                    return new MockResponse.Builder().body(MPD).build();
                }
                // The dispatcher runs on server threads, so the count is updated under the test's
                // monitor.
                synchronized (AlraVoProxyTest.this) {
                    segmentRequests++;
                }
                // The DASH segment v-1 reuses seg7's bytes.
                if (path.equals("/live/seg7.ts") || path.equals("/dash/v-1.m4s")) {
                    return new MockResponse.Builder().body(new Buffer().write(seg7)).build();
                }
                if (path.equals("/live/seg9.ts")) {
                    return new MockResponse.Builder().body(new Buffer().write(seg9)).build();
                }
                // seg8 is served only with its query tok=1; without it, the request falls through
                // to the closed socket below.
                if (path.equals("/live/seg8.ts") && "tok=1".equals(request.getUrl().encodedQuery())) {
                    return new MockResponse.Builder().body(new Buffer().write(seg8)).build();
                }
                // Unknown paths, such as v-2.m4s and gone.ts, get the connection closed as the
                // response starts, so the engine sees a failed fetch.
                return new MockResponse.Builder().onResponseStart(new SocketEffect.CloseSocket()).build();
            }
        });
        origin.start();
    }

    @After
    public void tearDown() {
        // Stopping the engine here makes each test start from a fresh instance.
        AlraVo.stop();
        origin.close();
    }

    private AlraVo restartWithOriginProxy() {
        Context context = ApplicationProvider.getApplicationContext();
        AlraVo.stop();
        // Every engine request goes through the mock server as a proxy, so absolute URLs for the
        // origin host resolve to it. With retryOnConnectionFailure off, a closed socket counts as
        // one failed attempt, not a retry that would add to segmentRequests.
        OkHttpClient viaOrigin = new OkHttpClient.Builder().proxy(origin.getProxyAddress())
                .retryOnConnectionFailure(false).build();
        // The engine gets this client and a download timeout of 5000 ms.
        return AlraVo.init(context, "", new P2pConfig.Builder().okHttpClient(viaOrigin).downloadTimeout(5000).build());
    }

    @Test
    public void playlistComesBackRewrittenAndSegmentsLoadWithOriginBytes() throws Exception {
        // The engine must already exist before the restart, started by the application's start-up
        // under Robolectric.
        assertNotNull("the app's start-up starts the engine", AlraVo.getInstance());
        AlraVo engine = restartWithOriginProxy();
        String proxyUrl = engine.parseStreamUrl("http://origin.test/live/index.m3u8");
        // The proxy URL keeps the stream's path under a loopback host and port.
        assertTrue(proxyUrl, proxyUrl.startsWith("http://127.0.0.1:"));
        assertTrue(proxyUrl.endsWith("/live/index.m3u8"));

        String playlist = get(proxyUrl).body().string();
        assertFalse(playlist, playlist.contains("http://origin.test"));
        // Absolute segment URLs become proxy-relative paths. The origin moves into a URL-encoded
        // _ProxyOrigin_ parameter, appended after any existing query as in "tok=1&...". The
        // trailing "\n" checks that nothing else follows on the line.
        assertTrue(playlist, playlist.contains("/live/seg7.ts?_ProxyOrigin_=http%3A%2F%2Forigin.test\n"));
        assertTrue(playlist, playlist.contains("/live/seg8.ts?tok=1&_ProxyOrigin_=http%3A%2F%2Forigin.test\n"));

        String base = proxyUrl.substring(0, proxyUrl.indexOf("/live/"));
        try (Response r7 = get(base + "/live/seg7.ts?_ProxyOrigin_=http%3A%2F%2Forigin.test")) {
            assertEquals(200, r7.code());
            assertArrayEquals(seg7, r7.body().bytes());
        }
        try (Response r8 = get(base + "/live/seg8.ts?tok=1&_ProxyOrigin_=http%3A%2F%2Forigin.test")) {
            assertArrayEquals(seg8, r8.body().bytes());
        }
    }

    /**
     * One origin fetch must serve two player requests: the first fills the cache and the second
     * must be answered from it.
     */
    @Test
    public void repeatedSegmentIsServedFromTheCache() throws Exception {
        AlraVo engine = restartWithOriginProxy();
        String proxyUrl = engine.parseStreamUrl("http://origin.test/live/index.m3u8");
        get(proxyUrl).close();
        // The segment URL takes the same form the rewritten playlist gives it.
        String segUrl = proxyUrl.replace("index.m3u8", "seg7.ts?_ProxyOrigin_=http%3A%2F%2Forigin.test");
        try (Response first = get(segUrl)) {
            assertArrayEquals(seg7, first.body().bytes());
        }
        // The cache key is the id the engine's HLS generator gives for this stream, sequence 7 and
        // the origin URL. Caching may finish after the first body is read, so the loop polls up to
        // 50 × 20 ms = 1 s.
        String segId = engine.getHlsSegmentIdGenerator().onSegmentId(engine.streamUrl, 7, "http://origin.test/live/seg7.ts", null);
        for (int i = 0; i < 50 && !engine.scheduler.cache.contains(segId); i++) {
            Thread.sleep(20);
        }
        try (Response second = get(segUrl)) {
            assertArrayEquals(seg7, second.body().bytes());
        }
        // Exactly one counted request shows that the second fetch never reached the origin.
        assertEquals(1, segmentRequests);
    }

    /** A player that hangs up mid-segment leaves no cut-off copy in the cache: the next request
     * gets the whole segment. */
    @Test
    public void segmentLeftEarlyIsNotCachedCutOff() throws Exception {
        AlraVo engine = restartWithOriginProxy();
        String proxyUrl = engine.parseStreamUrl("http://origin.test/live/index.m3u8");
        get(proxyUrl).close();
        HttpUrl segUrl = HttpUrl.get(proxyUrl.replace("index.m3u8", "seg9.ts?_ProxyOrigin_=http%3A%2F%2Forigin.test"));
        // A raw socket lets the test abandon the response after 1 KB. SO_LINGER with a zero
        // timeout makes close send a TCP reset instead of a normal shutdown.
        try (Socket socket = new Socket(segUrl.host(), segUrl.port())) {
            socket.setSoLinger(true, 0);
            socket.getOutputStream().write(("GET " + segUrl.encodedPath() + "?" + segUrl.encodedQuery()
                    + " HTTP/1.1\r\nHost: " + segUrl.host() + "\r\n\r\n").getBytes());
            // Reads at most 1024 bytes of the 16,000,000-byte body before closing.
            socket.getInputStream().read(new byte[1024]);
        }
        // Gives the proxy half a second to see the broken connection before the next request.
        Thread.sleep(500);
        try (Response again = get(segUrl.toString())) {
            // The full 16,000,000 bytes must arrive; a partial copy kept in the cache would give a
            // shorter body.
            assertArrayEquals(seg9, again.body().bytes());
        }
    }

    @Test
    public void failingOriginGivesThePlayerAnErrorStatus() throws Exception {
        AlraVo engine = restartWithOriginProxy();
        String proxyUrl = engine.parseStreamUrl("http://origin.test/live/index.m3u8");
        get(proxyUrl).close();
        long start = System.currentTimeMillis();
        // gone.ts has no handler, so the origin closes the connection and the proxy must answer
        // 502.
        try (Response response = get(proxyUrl.replace("index.m3u8", "gone.ts"))) {
            assertEquals(502, response.code());
        }
        // Timed from before the request, so the bound covers the whole call; it equals the
        // engine's 5000 ms download timeout.
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    /** A DASH manifest comes back with the origin taken out of its URLs, its segments listed for
     * the scheduler; a segment loads with the origin's bytes, the second time from the cache. */
    @Test
    public void dashManifestAndSegmentsThroughTheProxy() throws Exception {
        AlraVo engine = restartWithOriginProxy();
        String proxyUrl = engine.parseStreamUrl("http://origin.test/dash/index.mpd");
        String mpd = get(proxyUrl).body().string();
        // The absolute BaseURL becomes the path /dash/, so segment requests resolve against the
        // proxy.
        assertTrue(mpd, mpd.contains("<BaseURL>/dash/</BaseURL>"));
        assertFalse(mpd, mpd.contains("http://origin.test"));
        // The scheduler lists the template's two segments with absolute origin URLs, v-1 before
        // v-2.
        assertEquals(Arrays.asList("http://origin.test/dash/v-1.m4s", "http://origin.test/dash/v-2.m4s"),
                Arrays.asList(engine.dashScheduler.getAdaptationSets().get(0).get(0).url,
                        engine.dashScheduler.getAdaptationSets().get(0).get(1).url));

        String segUrl = proxyUrl.replace("index.mpd", "v-1.m4s");
        try (Response first = get(segUrl)) {
            assertArrayEquals(seg7, first.body().bytes());
        }
        // The DASH cache is keyed by the segment's origin URL; the loop polls up to 1 s for the
        // write.
        for (int i = 0; i < 50 && !engine.dashScheduler.cache.contains("http://origin.test/dash/v-1.m4s"); i++) {
            Thread.sleep(20);
        }
        try (Response second = get(segUrl)) {
            assertArrayEquals(seg7, second.body().bytes());
        }
        // The manifest is not counted, so a count of 1 means the second fetch came from the cache.
        assertEquals(1, segmentRequests);
    }

    private Response get(String url) throws Exception {
        // The call is synchronous; callers must close the response, either in try-with-resources
        // or by calling close().
        return player.newCall(new Request.Builder().url(url).build()).execute();
    }

    private static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            // Byte i is (i * 31 + seed) cut to 8 bits, so seed 7 gives 7, 38, 69, and so on. Each
            // seed gives different content, so mixed-up segments fail assertArrayEquals.
            data[i] = (byte) (i * 31 + seed);
        }
        return data;
    }
}
