/*
 * Tests run an AlraVo engine against one MockWebServer whose dispatcher plays every remote side:
 * the HLS origin under /live/, the WebSocket signal endpoint, the HTTP polling endpoint and the
 * tracker's REST calls. Tracker calls, frames the engine sends over the socket, and polled POST
 * bodies each go into their own blocking queue. The tests read these queues with timeouts, so a
 * request that never comes fails the test instead of hanging it. Each test calls start, which
 * stops any earlier engine before init, and then waits on engine state by idling the Robolectric
 * main looper. Fields written on dispatcher threads and read by tests are volatile or concurrent
 * queues, since MockWebServer dispatches off the test thread.
 */
package com.alravo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The engine with a tracker on a local server: the channel it joins, the signaling it opens at
 * the address the tracker gives (WebSocket, else HTTP polling), the peers it asks for, the stats
 * it reports, and what the app's listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerSignalingTest {
    /**
     * One 4-second segment, seg1.ts, which the statistics test fetches through the engine's proxy.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n";
    /**
     * Exactly ten peers; the tests wait for connecting.size() == 10 before any offer is expected
     * to be rejected.
     */
    private static final String PEERS = "{\"ret\":0,\"data\":{\"peers\":[{\"id\":\"p1\"},{\"id\":\"p2\"},{\"id\":\"p3\"},"
            + "{\"id\":\"p4\"},{\"id\":\"p5\"},{\"id\":\"p6\"},{\"id\":\"p7\"},{\"id\":\"p8\"},{\"id\":\"p9\"},{\"id\":\"p10\"}]}}";
    /**
     * The offer comes from p11, which is not among the ten listed peers, so with every slot taken
     * the engine's answer is a reject addressed to p11.
     */
    private static final String OFFER = "{\"action\":\"signal\",\"from\":\"p11\",\"data\":{\"type\":\"offer\",\"sdp\":\"v=0\"}}";

    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<RecordedRequest> trackerRequests = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> signalsFromEngine = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> polledSends = new LinkedBlockingQueue<>();
    /**
     * 5 KiB of zero bytes; as a String body each zero char encodes to one UTF-8 byte, so the
     * proxied segment is 5120 bytes and the listener hears 5 kB.
     */
    private final byte[] segment = new byte[5 * 1024];
    /** "/ws" answers the WebSocket upgrade; "/poll/ws" refuses it, so the engine polls. */
    private volatile String signalPath = "/ws";
    /**
     * Set when the server side of the WebSocket opens; signalingOverWebSocket pushes the offer
     * through it.
     */
    private volatile WebSocket serverSocket;
    private volatile AlraVo engine;
    /**
     * Counts wait replies so that every non-offer poll body differs from the one before.
     */
    private int polls;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                if (path.startsWith("/live/")) {
                    return new MockResponse.Builder().body(path.endsWith(".m3u8") ? PLAYLIST : new String(segment)).build();
                }
                if (path.equals("/ws")) {
                    return new MockResponse.Builder().webSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            serverSocket = webSocket;
                            webSocket.send("{\"action\":\"ver\",\"ver\":50}");
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            signalsFromEngine.add(text);
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            // Answers the engine's close frame, so the close handshake can
                            // complete when the engine stops in tearDown.
                            webSocket.close(1000, null);
                        }
                    }).build();
                }
                if (path.equals("/poll/ws")) {
                    return pollReply(request);
                }
                // This is recorded only after the media, WebSocket and poll routes have returned,
                // so the queue holds tracker REST calls alone, in the order the engine sends them.
                trackerRequests.add(request);
                if (path.equals("/v1/channel")) {
                    // The join reply gives node id me, which the peers path then carries, and a
                    // signal URL built from signalPath, so setting signalPath before start chooses
                    // WebSocket or polling.
                    return json("{\"ret\":0,\"data\":{\"id\":\"me\",\"signal\":\"ws://" + server.getHostName() + ":"
                            + server.getPort() + signalPath + "\",\"report_interval\":1}}");
                }
                if (path.endsWith("/peers")) {
                    return json(PEERS);
                }
                // Every other tracker call, stats included, gets a bare success.
                return json("{\"ret\":0}");
            }
        });
        server.start();
    }

    private MockResponse pollReply(RecordedRequest request) {
        // Only the WebSocket upgrade attempt carries an Upgrade header; a 404 to it is the refusal
        // that sends the engine to polling on the same address.
        if (request.getHeaders().get("Upgrade") != null) {
            return new MockResponse.Builder().code(404).build();
        }
        String query = request.getUrl().encodedQuery();
        // A query ending in &hello is the polling handshake and gets the version object.
        if (query != null && query.endsWith("&hello")) {
            return json("{\"ver\":50}");
        }
        // POSTs are the engine's queued sends, recorded as raw JSON bodies.
        if (request.getMethod().equals("POST")) {
            polledSends.add(request.getBody().utf8());
            return json("{}");
        }
        // The offer comes once every peer slot is taken; till then, replies that differ (the
        // engine slows down on a repeated reply).
        boolean full = engine != null && engine.tracker != null && engine.tracker.connecting.size() == 10;
        // Each GET poll is held 100 ms before its JSON array of messages is sent.
        return new MockResponse.Builder().bodyDelay(100, TimeUnit.MILLISECONDS)
                .body(full ? "[" + OFFER + "]" : "[{\"action\":\"wait\",\"n\":" + (++polls) + "}]").build();
    }

    @After
    public void tearDown() {
        AlraVo.stop();
        server.close();
    }

    private AlraVo start(List<String> trackerUrls, P2pStatisticsListener listener) {
        Context context = ApplicationProvider.getApplicationContext();
        // Any engine from an earlier start is stopped first, so init builds a new one with these
        // tracker URLs.
        AlraVo.stop();
        engine = AlraVo.init(context, "app-token", new P2pConfig.Builder().trackerUrls(trackerUrls)
                .downloadTimeout(5000).build());
        engine.setP2pStatisticsListener(listener);
        // The returned proxy URL is ignored here; statisticsReachTheAppAndTheTracker calls
        // parseStreamUrl again to get it.
        engine.parseStreamUrl(server.url("/live/index.m3u8").toString());
        return engine;
    }

    private static MockResponse json(String body) {
        return new MockResponse.Builder().body(body).build();
    }

    private RecordedRequest nextTrackerRequest() throws InterruptedException {
        // The five-second limit makes a tracker call that the engine never sends fail the
        // assertion instead of blocking the test.
        RecordedRequest request = trackerRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("tracker request", request);
        return request;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // This runs up to 250 rounds of 20 ms, about five seconds in all. Each round idles the
        // main looper so that callbacks the engine posted can run, and the final check reports the
        // named condition if it still fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Joins the channel, opens the WebSocket the tracker names, asks for peers once it is open,
     * and, with every peer slot taken, rejects an offer over the WebSocket. */
    @Test
    public void signalingOverWebSocket() throws Exception {
        // The tracker URL is the server root with its trailing slash removed, so paths such as
        // /v1/channel append cleanly.
        AlraVo engine = start(Arrays.asList(server.url("").toString().replaceAll("/$", "")), null);
        RecordedRequest channel = nextTrackerRequest();
        assertEquals("/v1/channel", channel.getUrl().encodedPath());
        // The join must carry a non-empty X-SW-Key header.
        assertFalse(channel.getHeaders().get("X-SW-Key").isEmpty());
        JsonObject joined = JsonParser.parseString(channel.getBody().utf8()).getAsJsonObject();
        assertEquals(engine.tracker.channelId, joined.get("channel").getAsString());
        assertEquals("hls", joined.get("type").getAsString());

        RecordedRequest peers = nextTrackerRequest();
        // The peers path joins the channel id sent in the join body with the node id me from the
        // join reply.
        assertEquals("/v1/channel/" + engine.tracker.channelId + "/node/me/peers", peers.getUrl().encodedPath());
        await("a connection started for each peer offered", () -> engine.tracker.connecting.size() == 10);

        // The offer is sent only after all ten slots are filled, so the only valid answer is the
        // reject checked below.
        serverSocket.send(OFFER);
        String reply = signalsFromEngine.poll(5, TimeUnit.SECONDS);
        assertNotNull("the engine answers over the WebSocket", reply);
        JsonObject reject = JsonParser.parseString(reply).getAsJsonObject();
        assertEquals("reject", reject.get("action").getAsString());
        assertEquals("p11", reject.get("to").getAsString());
    }

    /** A WebSocket the server refuses gives way to HTTP polling at the same address: hello, long
     * polls, queued sends. */
    @Test
    public void signalingFallsBackToHttpPolling() throws Exception {
        signalPath = "/poll/ws";
        AlraVo engine = start(Arrays.asList(server.url("").toString().replaceAll("/$", "")), null);
        assertEquals("/v1/channel", nextTrackerRequest().getUrl().encodedPath());
        assertTrue("peers are asked once polling is open", nextTrackerRequest().getUrl().encodedPath().endsWith("/peers"));
        // This wait is ten seconds, longer than the others, because the offer only appears on a
        // poll after all ten connections have started, and each poll is held 100 ms.
        String sent = polledSends.poll(10, TimeUnit.SECONDS);
        assertNotNull("the engine POSTs its answer to the polled offer", sent);
        // Polled sends arrive as a JSON array batch, and the reject is its first element.
        JsonArray batch = JsonParser.parseString(sent).getAsJsonArray();
        JsonObject reject = batch.get(0).getAsJsonObject();
        assertEquals("reject", reject.get("action").getAsString());
        assertEquals("p11", reject.get("to").getAsString());
        assertTrue(engine.tracker.signaling.isOpen());
    }

    /** A segment loaded over HTTP reaches the app's listener and the tracker's stats report;
     * the server's acceptance takes the reported amount off the counter. */
    @Test
    public void statisticsReachTheAppAndTheTracker() throws Exception {
        // One-element arrays let the anonymous listener record values that the await lambda then
        // reads.
        int[] httpKb = {0};
        boolean[] connected = {false};
        AlraVo engine = start(Arrays.asList(server.url("").toString().replaceAll("/$", "")), new P2pStatisticsListener() {
            public void onPeers(List<String> peers) {
            }

            public void onP2pUploaded(int kb, int speed) {
            }

            public void onP2pDownloaded(int kb, int speed) {
            }

            public void onHttpDownloaded(int kb) {
                httpKb[0] += kb;
            }

            public void onServerConnected(boolean on) {
                connected[0] = on;
            }
        });
        String proxyUrl = engine.parseStreamUrl(server.url("/live/index.m3u8").toString());
        OkHttpClient player = new OkHttpClient();
        player.newCall(new Request.Builder().url(proxyUrl).build()).execute().close();
        // The segment is fetched through the proxy at the same path with seg1.ts in place of
        // index.m3u8, and all 5120 bytes must arrive.
        try (Response seg = player.newCall(new Request.Builder().url(proxyUrl.replace("index.m3u8", "seg1.ts")).build()).execute()) {
            assertEquals(segment.length, seg.body().bytes().length);
        }
        await("the app hears of the HTTP download and the signal server", () -> httpKb[0] == 5 && connected[0]);

        int reported = 0;
        // Tracker calls that are not stats are skipped, as are stats reports with http 0, until a
        // report names a nonzero HTTP amount.
        while (reported == 0) {
            RecordedRequest stats = nextTrackerRequest();
            if (stats.getUrl().encodedPath().endsWith("/stats")) {
                reported = JsonParser.parseString(stats.getBody().utf8()).getAsJsonObject().get("http").getAsInt();
            }
        }
        assertEquals(5, reported);
        // This reads the engine's own byte counter, so it passes only once the amount from the
        // accepted report has been taken off it.
        await("the accepted report is taken off the counter", () -> engine.scheduler.httpDownloadedBytes.get() == 0);
    }

    /** With several tracker URLs, one that cannot be reached gives way to the next. */
    @Test
    public void trackerHostFailover() throws Exception {
        // Starting a server and then closing it leaves a port with nothing listening, so the first
        // tracker URL cannot be reached.
        MockWebServer dead = new MockWebServer();
        dead.start();
        String deadUrl = dead.url("").toString().replaceAll("/$", "");
        dead.close();
        start(Arrays.asList(deadUrl, server.url("").toString().replaceAll("/$", "")), null);
        RecordedRequest channel = nextTrackerRequest();
        assertEquals("/v1/channel", channel.getUrl().encodedPath());
        // The port shows that the join reached the second, live server.
        assertEquals(server.getPort(), channel.getUrl().port());
    }
}
