package com.alravo.core.tracking;

import android.os.Handler;
import android.os.Looper;

import com.alravo.core.dash.DashPeer;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pScheduler;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.signaling.AddressGroup;
import com.alravo.core.signaling.HybridSignal;
import com.alravo.core.signaling.Signaling;
import com.alravo.core.utils.JsonAccessorsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The engine's link to the tracker: joins the stream's channel, opens signaling at the address
 * the tracker gives, asks for peers and connects to them, answers their signals, and reports the
 * transfer counters. Replies are {"ret":0,"data":{...}}; the channel's data holds the peer "id",
 * the signal address "signal" (and a backup "signal_backup"), "min_conns" and "report_interval"
 * (s); the peers' data holds "peers": [{"id"}].
 */
public final class TrackerClient extends PeerEventListener {
    /**
     * Channel retries and the connection check run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Peers connected or connecting at most. */
    public static final int MAX_PEERS = 10;

    public final P2pScheduler scheduler;
    public final P2pConfig config;
    public final String channelId;
    public final ApiClient api;
    public final String baseUrl;
    public volatile P2pStatisticsListener statisticsListener;
    public volatile boolean serverConnected;
    public volatile boolean destroyed;
    public volatile boolean statsRequesting;
    public int statsFailCount;
    public volatile String peerId;
    public volatile int minConnections = 3;
    /** Asks for more peers every minute while fewer than minConnections are connected. */
    public final Timer statsTimer = new Timer("TrackerPeersTimer", true);
    public volatile StatusReporter statusReporter;
    /**
     * These are reported as shared_peers and pieces in doStatsReq.
     */
    public final AtomicInteger sharedCount = new AtomicInteger();
    public final AtomicInteger pieceCount = new AtomicInteger();
    public volatile Signaling signaling;
    private final ConnectionChecker connectionChecker = new ConnectionChecker(this);
    /** Peers asked for or offering, by remote id, until their data channel opens. */
    public final Map<String, DataChannelPeer> connecting = new ConcurrentHashMap<>();

    /** trackerUrls: base URLs, tried in turn; the first is asked. */
    public TrackerClient(P2pScheduler scheduler, P2pConfig config, String token, String channelId,
                         List<String> trackerUrls, P2pStatisticsListener statisticsListener) {
        this.scheduler = scheduler;
        this.config = config;
        this.channelId = channelId;
        this.statisticsListener = statisticsListener;
        // Only the first URL builds request addresses; the whole list goes to ApiClient. An empty
        // list throws here.
        this.baseUrl = trackerUrls.get(0);
        this.api = new ApiClient("alravo", token, trackerUrls);
    }

    /**
     * The callback runs on an OkHttp thread, not the main thread.
     */
    private void post(String path, Map<String, Object> body, okhttp3.Callback callback) {
        Request request = new Request.Builder().url(baseUrl + path)
                .post(RequestBody.create(JsonAccessorsKt.toJson(body), MediaTypes.jsonMediaType)).build();
        api.client.newCall(request).enqueue(callback);
    }

    /** Joins the stream's channel. */
    public void start() {
        // A retry posted before destroy() ends here.
        if (destroyed) {
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("channel", channelId);
        body.put("type", scheduler.getStreamingType().name().toLowerCase());
        post("/v1/channel", body, new ChannelCallback(this));
    }

    /** The channel request failed: tried again in 30 s. */
    public void onRequestFailed() {
        if (!destroyed) {
            // Each failure schedules exactly one retry. destroy() stops further ones through the
            // check above and the one in start().
            mainHandler.postDelayed(this::start, 30000L);
        }
    }

    public void handleChannelResponse(JsonObject response) {
        JsonObject data = JsonAccessorsKt.getObject(response, "data");
        String id = JsonAccessorsKt.getString(data, "id");
        String signal = JsonAccessorsKt.getString(data, "signal");
        // The reply is refused on non-zero ret, a missing id or signal, or a destroy meanwhile.
        // Nothing is started then, and no retry is scheduled.
        if (JsonAccessorsKt.getInt(response, "ret") != 0 || id == null || signal == null || destroyed) {
            Logger2.error("channel refused: " + JsonAccessorsKt.getString(data, "msg"));
            return;
        }
        // doPeersReq and doStatsReq do nothing until this is set.
        peerId = id;
        if (data.has("min_conns")) {
            // The tracker may replace the default of 3.
            minConnections = JsonAccessorsKt.getInt(data, "min_conns");
        }
        String backup = JsonAccessorsKt.getString(data, "signal_backup");
        // There is one main address and at most one backup. The query string identifies this peer
        // to signaling.
        Signaling hybrid = new HybridSignal(new AddressGroup(Collections.singletonList(signal),
                backup == null ? Collections.emptyList() : Collections.singletonList(backup)), "?id=" + id);
        hybrid.setListener(new SignalHandler(this));
        signaling = hybrid;
        // onSignalOpen sends the first peers request once signaling opens.
        hybrid.connect();

        // report_interval is in seconds, e.g. 30 becomes 30000 ms; without it the interval is 60
        // s.
        long interval = data.has("report_interval") ? JsonAccessorsKt.getLong(data, "report_interval") * 1000L : 60000L;
        StatusReporter reporter = new StatusReporter(interval, () -> {
            doStatsReq();
            return Unit.INSTANCE;
        });
        reporter.running = true;
        reporter.reschedule();
        statusReporter = reporter;
        // The first run is after a minute, then every minute, on the timer's thread.
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (scheduler.peerCount() < minConnections) {
                    doPeersReq();
                }
            }
        }, 60000L, 60000L);
        // The first connection check runs 50 s after joining.
        mainHandler.postDelayed(connectionChecker, 50000L);
    }

    /** Signaling is open: peers can be asked for. */
    public void onSignalOpen() {
        doPeersReq();
    }

    public void doPeersReq() {
        PeerCounts counts = scheduler.peerCounts;
        // Only one request may be in flight: nothing is sent while requested is above zero.
        if (destroyed || peerId == null || counts.requested > 0) {
            return;
        }
        // This asks for the free slots, e.g. 10 - 4 connected = 6. Peers still connecting are not
        // subtracted.
        counts.requested = MAX_PEERS - scheduler.peerCount();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("count", counts.requested);
        post("/v1/channel/" + channelId + "/node/" + peerId + "/peers", body, new PeersCallback(this));
    }

    /** Connects, as initiator, to each peer offered that is not yet known, up to MAX_PEERS. */
    public static void handlePeersResponse(TrackerClient tracker, JsonObject response) {
        // Each element must be a JSON object; Gson throws on any other kind.
        JsonArray peers = JsonAccessorsKt.getArray(JsonAccessorsKt.getObject(response, "data"), "peers");
        for (JsonElement element : peers) {
            String id = JsonAccessorsKt.getString(element.getAsJsonObject(), "id");
            // hasRoom is checked per entry, so the list is cut off once connecting fills the free
            // slots.
            if (id != null && tracker.isNewPeer(id) && tracker.hasRoom()) {
                tracker.connecting.put(id, tracker.newPeer(id, true, HybridSignal.MAIN));
            }
        }
    }

    /**
     * This leaves out this node itself, peers being connected and peers already connected.
     */
    private boolean isNewPeer(String id) {
        return !id.equals(peerId) && !connecting.containsKey(id) && !scheduler.peers.peerMap.containsKey(id);
    }

    private boolean hasRoom() {
        // Pending connections hold their slots too.
        return scheduler.peerCount() + connecting.size() < MAX_PEERS;
    }

    private DataChannelPeer newPeer(String remoteId, boolean initiator, String signalName) {
        // DASH streams get a DashPeer; all others get an HLS SegmentCache.
        DataChannelPeer peer = scheduler.getStreamingType() == StreamingType.DASH
                ? new DashPeer(peerId, remoteId, initiator, config, this, false, channelId, null, null)
                : new com.alravo.core.hls.SegmentCache(peerId, remoteId, initiator, config, this, false, channelId, null, null);
        // Signals for this peer later go out on the same signaling path the connection began on.
        peer.signalName = signalName;
        return peer;
    }

    /** A signal from another peer: to its connection, or one is made for an offer. */
    public void handleSignal(String from, JsonObject data, DataChannelPeer via, String signalName) {
        if (data == null || destroyed) {
            return;
        }
        // Pending peers are looked up first, then connected ones, so later signals reach the
        // existing connection.
        DataChannelPeer peer = connecting.get(from);
        if (peer == null) {
            peer = scheduler.peers.peerMap.get(from);
        }
        if (peer == null) {
            // An unknown sender is taken as a new offer. With no free slot, it is rejected
            // non-fatally.
            if (!hasRoom()) {
                Signaling sig = signaling;
                if (sig != null) {
                    sig.sendReject(from, "peers are full", false, signalName);
                }
                return;
            }
            // The new peer is the answerer (not initiator), on the path the signal came by.
            peer = newPeer(from, false, signalName);
            connecting.put(from, peer);
        }
        peer.handleSignalData(data);
    }

    public void handleSignalReject(String from, String reason, boolean fatal) {
        Logger2.warn("signal rejected by " + from + ": " + reason);
        // Only a peer still connecting is closed; a connected peer is left as it is.
        DataChannelPeer peer = connecting.remove(from);
        if (peer != null) {
            DataChannelPeer.closePeer(peer);
        }
    }

    /** The connected peers. */
    public ArrayList<DataChannelPeer> listPeers() {
        ArrayList<DataChannelPeer> list = new ArrayList<>();
        // Peers in the list that are not yet connected are left out.
        for (DataChannelPeer peer : scheduler.peers.peerList()) {
            if (peer.connected) {
                list.add(peer);
            }
        }
        return list;
    }

    /** The peers to tell peer about: the others in the list, as {"id"}. */
    public JsonArray buildSharedPeers(List<DataChannelPeer> peers, DataChannelPeer peer, long now) {
        JsonArray shared = new JsonArray();
        for (DataChannelPeer other : peers) {
            // The peer being told is left out, so it is never offered itself.
            if (other != peer) {
                JsonObject item = new JsonObject();
                item.addProperty("id", other.remotePeerId);
                shared.add(item);
            }
        }
        return shared;
    }

    /** Reports the counters gathered since the last accepted report. */
    public void doStatsReq() {
        // Skipped while a report is in flight.
        if (destroyed || peerId == null || statsRequesting) {
            return;
        }
        statsRequesting = true;
        // The values sent are also handed to StatsCallback. This lets an accepted report account
        // for exactly these amounts, not for bytes counted while it was in flight.
        int downloaded = scheduler.downloadedBytes.get();
        int uploaded = scheduler.uploadedBytes.get();
        int http = scheduler.httpDownloadedBytes.get();
        int unused = scheduler.unusedBytes.get();
        int shared = sharedCount.get();
        int pieces = pieceCount.get();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("conns", scheduler.peerCount());
        body.put("p2p", downloaded);
        body.put("share", uploaded);
        body.put("http", http);
        body.put("unused", unused);
        body.put("shared_peers", shared);
        body.put("pieces", pieces);
        post("/v1/channel/" + channelId + "/node/" + peerId + "/stats", body,
                new StatsCallback(this, downloaded, uploaded, http, unused, shared, pieces));
    }

    public void destroy() {
        // Set first, so callbacks arriving during teardown return early.
        destroyed = true;
        mainHandler.removeCallbacks(connectionChecker);
        // A cancelled Timer cannot be scheduled again, so a destroyed client cannot be restarted.
        statsTimer.cancel();
        StatusReporter reporter = statusReporter;
        if (reporter != null) {
            reporter.stop();
        }
        Signaling sig = signaling;
        if (sig != null) {
            sig.destroy();
        }
        // Only pending peers are closed here; connected peers are not.
        for (DataChannelPeer peer : connecting.values()) {
            DataChannelPeer.closePeer(peer);
        }
        connecting.clear();
    }

    private void dropPeer(DataChannelPeer peer) {
        // Removes the peer from both the pending and the connected sets. Closing it is up to the
        // caller.
        connecting.remove(peer.remotePeerId);
        scheduler.removePeer(peer);
    }

    @Override
    public void onDataChannelOpen(DataChannelPeer peer) {
        // Opening ends the pending phase even if the client is destroyed.
        connecting.remove(peer.remotePeerId);
        if (destroyed) {
            DataChannelPeer.closePeer(peer);
            return;
        }
        // The new peer is told about the others already connected.
        scheduler.requestSegment(peer, buildSharedPeers(listPeers(), peer, System.currentTimeMillis()));
    }

    @Override
    public void onDataChannelMetaData(DataChannelPeer peer, JsonObject metadata, List<Peer> sharedPeers) {
        scheduler.addPeer(peer, metadata);
    }

    @Override
    public void onDataChannelClose(DataChannelPeer peer, boolean fatal) {
        // Unlike fail and timeout, a close does not call closePeer.
        dropPeer(peer);
    }

    @Override
    public void onDataChannelFail(DataChannelPeer peer, boolean connectFailed) {
        dropPeer(peer);
        DataChannelPeer.closePeer(peer);
    }

    @Override
    public void onDataChannelTimeout(DataChannelPeer peer, boolean gotSignal, boolean sentSignal) {
        dropPeer(peer);
        DataChannelPeer.closePeer(peer);
    }

    /** A peer asks whom this one knows: answered like a STATS report. */
    @Override
    public void onDataChannelGetPeers(DataChannelPeer peer) {
        // The reply holds the connection count, the level and the other connected peers, without
        // the asker.
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("event", "STATS");
        msg.put("total_conns", scheduler.peerCount());
        msg.put("level", prefetchLevel);
        msg.put("shared_peers", buildSharedPeers(listPeers(), peer, System.currentTimeMillis()));
        peer.sendJson(msg);
    }

    @Override
    public void onDataChannelSignal(DataChannelPeer peer, JsonArray signals) {
        Signaling sig = signaling;
        if (sig != null) {
            // Sent under the peer's signalName, so the signals take the path its connection
            // started on.
            sig.sendSignalBatch(peer.remotePeerId, signals, peer.signalName);
        }
    }

    /** A signal relayed through a connected peer: for this peer, or passed on to the one named. */
    @Override
    public void onDataChannelPeerSignal(DataChannelPeer peer, String action, String toPeerId, String fromPeerId,
                                        JsonObject data, String reason, boolean fatal) {
        // Addressed to this node: handled as a signaling message, on the relaying peer's path.
        if (toPeerId != null && toPeerId.equals(peerId)) {
            if ("reject".equals(action)) {
                handleSignalReject(fromPeerId, reason, fatal);
            } else {
                handleSignal(fromPeerId, data, peer, peer.signalName);
            }
            return;
        }
        // Otherwise the signal is relayed only to a connected peer; a null toPeerId counts as not
        // found.
        DataChannelPeer target = toPeerId == null ? null : scheduler.peers.peerMap.get(toPeerId);
        if (target == null) {
            // An unknown target is answered through the relaying peer, non-fatally.
            peer.sendPeerReject(fromPeerId, toPeerId, "peer not found", false);
        } else if ("reject".equals(action)) {
            target.sendPeerReject(toPeerId, fromPeerId, reason, fatal);
        } else {
            target.sendPeerSignal(toPeerId, fromPeerId, data);
        }
    }
}
