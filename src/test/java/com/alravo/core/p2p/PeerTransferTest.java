/*
 * Checks two hand-offs to peers. A destroyed PeerChannel's executor must terminate. A
 * SegmentStreamListener fed by HttpSegmentLoader must give a listener registered mid-download
 * every chunk and the end, and a listener registered afterwards only the stored chunks. Recorder
 * turns each callback into a string, so a whole sequence is checked in one assertion.
 */
package com.alravo.core.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alravo.core.segment.HttpSegmentLoader;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentLoaderCallback;
import com.alravo.core.segment.SegmentStreamListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okhttp3.OkHttpClient;
import okio.Buffer;

/** What a peer is handed while a segment is shared: its channel, and a segment still arriving. */
@RunWith(RobolectricTestRunner.class)
public class PeerTransferTest {

    // A destroyed channel closes its connection on its own thread, and that thread then ends.
    @Test
    public void destroyedChannelLeavesNoThread() throws Exception {
        PeerChannel channel = new PeerChannel("peer", true, null, new ArrayList<>());
        channel.destroy();
        // awaitTermination returns true only if the executor finished within five seconds, so a
        // thread still running after destroy fails here.
        assertTrue(channel.getExecutor().awaitTermination(5, TimeUnit.SECONDS));
    }

    // A segment of whole 64000-byte packets ends on an empty chunk: the peers that take it while it
    // downloads are still told it ended, and one that asks afterwards gets it whole.
    @Test
    public void segmentOfWholePacketsEndsForItsPeers() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Exactly two 64000-byte packets with no partial third one.
            server.enqueue(new MockResponse.Builder().body(new Buffer().write(new byte[128000])).build());
            server.start();
            CompletableFuture<SegmentStreamListener> download = new CompletableFuture<>();
            CompletableFuture<InputStream> body = new CompletableFuture<>();
            SegmentLoaderCallback callback = new SegmentLoaderCallback() {
                @Override
                public void onResponseStream(InputStream stream, String type, long length, SegmentStreamListener listener) {
                    body.complete(stream);
                    download.complete(listener);
                }

                // Other callbacks are ignored; if the stream callback never comes, download.get
                // throws a TimeoutException after five seconds.
                @Override
                public void onFailure(String segId, int statusCode, boolean abort) {
                }

                @Override
                public void onHeader(String contentType, long length, long total) {
                }

                @Override
                public void onResponse(byte[] data, String contentType, long elapsedMs) {
                }
            };
            SegmentBase segment = new SegmentBase(1, "seg1", 0, server.url("/seg1.ts").toString());
            HttpSegmentLoader.load(segment, null, callback, new OkHttpClient(), true, null);
            SegmentStreamListener stream = download.get(5, TimeUnit.SECONDS);
            List<String> early = new ArrayList<>();
            // Registered before any of the body is read, so the expected initial list is empty and
            // both packets must arrive live through onData.
            stream.addStreamListener(false, new Recorder(early));
            try (InputStream in = body.get()) {
                // The assertion below expects that reading the body to its end has already pushed
                // both packets and the end signal to the listener.
                in.readAllBytes();
            }
            assertEquals(List.of("0 buffers", "64000", "64000", "end"), early);

            List<String> late = new ArrayList<>();
            stream.addStreamListener(false, new Recorder(late));
            // A listener added after the end is not registered and records only the stored
            // buffers, whose count must equal the attachments, 2 for 128000 bytes.
            assertEquals(List.of(stream.pieceMessage.attachments + " buffers"), late);
        }
    }

    private static final class Recorder implements StreamListener {
        final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override
        public String getPeerId() {
            // Every Recorder reports the same peer id, so removeStreamListener("peer") would drop
            // all of them.
            return "peer";
        }

        @Override
        public void onAbort(String reason, String err) {
            events.add("abort");
        }

        @Override
        public void onData(ByteBuffer data, boolean last) {
            // The empty closing chunk adds no size entry and shows up only as "end".
            if (data.hasRemaining()) {
                events.add(String.valueOf(data.remaining()));
            }
            if (last) {
                events.add("end");
            }
        }

        @Override
        public void onInitialBufferArray(List<Object> buffers) {
            events.add(buffers.size() + " buffers");
        }
    }
}
