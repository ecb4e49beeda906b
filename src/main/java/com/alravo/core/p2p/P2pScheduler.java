/*
 * Base class for a peer-to-peer segment scheduler. It keeps the registry of data-channel peers, a
 * segment cache sized from the config, and byte counters, and it reacts to data-channel events by
 * removing or closing peers. Subclasses supply the streaming type, setup, segment fetching and
 * segment requests. The constructor builds the shared state and then calls setup. Listener
 * callbacks and the buffered-duration query go to the main thread through one static handler,
 * while counters change on the calling thread. notifySynthesizer decides whether a peer can take a
 * synthesizer's forward or reverse side, and sends that peer a request if so.
 */
package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentCache;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.PeerCounts;
import com.alravo.core.tracking.PeerEventListener;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TransferStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class P2pScheduler implements DataChannelMsgListener {
    /**
     * Static, so every scheduler instance shares this one main-looper handler; destroy removes
     * every pending post on it.
     */
    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final PeerRegistry peers;
    public final SynthesizerRegistry forwardStats;
    public final SynthesizerRegistry reverseStats;
    public final ExecutorService executor;
    public volatile boolean running;
    public volatile com.alravo.core.segment.SegmentBase currentSegment;
    public volatile SegmentCache cache;
    public final P2pConfig config;
    public final boolean enabled;
    public P2pStatisticsListener statisticsListener;

    /**
     * These counters hold units of 1024 bytes, added by recordUpload, recordHttpDownload and
     * recordDownload.
     */
    public final AtomicInteger uploadedBytes;
    public final AtomicInteger httpDownloadedBytes;
    public final AtomicInteger unusedBytes;
    public final AtomicInteger downloadedBytes;
    public final boolean isSuperNode;
    public final TransferStats stats;
    /** The tracker's peers request in flight. */
    public final PeerCounts peerCounts = new PeerCounts();
    public final Object lock;
    public final Coordinator peerTracker;
    public volatile long lastUpdateTime;
    public int retryCount;
    public int downloadCount;
    public int uploadCount;
    public int pendingCount;
    public long lastCheckTime;
    public long startTime;

    public P2pScheduler(P2pConfig config, P2pStatisticsListener statisticsListener,
                        boolean isSuperNode, File cacheDir) {
        this.config = config;
        this.statisticsListener = statisticsListener;
        this.isSuperNode = isSuperNode;
        this.executor = Executors.newSingleThreadExecutor();
        this.startTime = System.currentTimeMillis();
        this.enabled = true;
        this.downloadedBytes = new AtomicInteger(0);
        this.uploadedBytes = new AtomicInteger(0);
        this.httpDownloadedBytes = new AtomicInteger(0);
        this.unusedBytes = new AtomicInteger(0);
        this.stats = new TransferStats();
        this.forwardStats = new SynthesizerRegistry();
        this.reverseStats = new SynthesizerRegistry();
        this.peers = new PeerRegistry();
        this.lock = new Object();
        this.lastCheckTime = PeerEventListener.BASE_DELAY + 1500;
        this.peerTracker = new Coordinator();
        Runnable monitor = new SchedulerWatchdog(this);
        // A super node gets no disk cache and no watchdog. Any other node posts a
        // SchedulerWatchdog to run on the main thread after 20 seconds. A set-top box that is not
        // a super node keeps 3 segments in memory, whatever the configured limit.
        long diskCacheSize = config.getDiskCacheLimit();
        if (!isSuperNode) {
            mainHandler.postDelayed(monitor, 20000L);
        } else {
            diskCacheSize = 0;
        }
        int memoryCacheCount = config.getMemoryCacheCountLimit();
        if (config.isSetTopBox() && !isSuperNode) {
            memoryCacheCount = 3;
        }
        if (LogConfig.isDebug()) {
            Logger2.debug("scheduler cacheDir: " + (cacheDir != null ? cacheDir.getAbsolutePath() : null));
        }
        this.cache = new SegmentCache(memoryCacheCount, diskCacheSize, cacheDir);
        // setup runs last, once the cache and every field above exist, so a subclass may use them
        // there; it still runs before the subclass constructor body.
        this.setup();
    }

    /**
     * Body of the task that the instance method queryBufferedDuration() posts to the main looper;
     * it asks the player interactor for the buffered duration.
     */
    public static final Long queryBufferedDuration(P2pScheduler p2pScheduler) {
        Intrinsics.checkNotNullParameter(p2pScheduler, "this$0");
        return p2pScheduler.config.getPlayerInteractor().onBufferedDuration();
    }

    public abstract StreamingType getStreamingType();

    public abstract void setup();

    public abstract SegmentBase fetchSegment(SegmentBase uniqueSegment);

    /**
     * removePeerById is the hook that both data-channel failure callbacks below use;
     * notifyPeersChanged gets null from the abort handler on a super node.
     */
    public abstract void removePeerById(String id);

    public abstract void removePeer(DataChannelPeer peer);

    public abstract void notifyPeersChanged(Map<String, ?> peersChanged);

    public abstract void requestSegment(DataChannelPeer peer, JsonArray sched);

    /**
     * Waits at most 100 ms for the main-thread answer. A timeout, a player exception or a null
     * result (rejected by checkNotNull) is logged and becomes -1. If this is called on the main
     * thread, the posted task cannot run while get blocks, so it returns -1 after the wait.
     */
    public final long queryBufferedDuration() {
        FutureTask queryTask = new FutureTask(() -> queryBufferedDuration(this));
        mainHandler.post(queryTask);
        try {
            Long duration = (Long) queryTask.get(100, TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNull(duration);
            return duration.longValue();
        } catch (Exception e) {
            Logger2.warn(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
            return -1;
        }
    }

    public final int peerCount() {
        PeerRegistry registry = this.peers;
        return registry.peerMap.size();
    }

    /**
     * Returns true when registry.available() holds at least one peer. When some peers are busy, it
     * logs how many are choked. With debug logging on, it also logs each busy peer's progress as
     * attachments minus remainingPackets: 10 attachments with 4 remaining logs 6 packets of 10.
     */
    public final boolean checkPeers() {
        PeerRegistry registry = this.peers;
        int idleCount = registry.available().size();
        int peerCount = this.peerCount();
        Logger2.info("peers: " + peerCount + " idle peers: " + idleCount);
        if (idleCount < peerCount) {
            ArrayList<DataChannelPeer> peers = new ArrayList<>(registry.peerMap.values());
            ArrayList<DataChannelPeer> destination = new ArrayList<>();
            for (DataChannelPeer peer : peers) {
                if (peer.choked) {
                    destination.add(peer);
                }
            }
            Logger2.warn("downloading: " + (peerCount - idleCount) + " choked: " + destination.size());
            Collection<DataChannelPeer> values = registry.peerMap.values();
            for (DataChannelPeer peer2 : values) {
                if (!peer2.isAvailable() && LogConfig.isDebug()) {
                    Logger2.debug(peer2.remotePeerId + " peer connect " + peer2.connected + " sn " + peer2.currentPiece.sn + " packets " + (peer2.currentPiece.attachments - peer2.remainingPackets) + " total " + peer2.currentPiece.attachments);
                }
            }
        }
        return idleCount > 0;
    }

    /**
     * The ids are copied first, so the listener gets the set as it was at this call, not as it is
     * when the post runs. Nothing is posted without a listener.
     */
    public final void notifyPeers() {
        ArrayList peers = new ArrayList(this.peers.peerMap.keySet());
        P2pStatisticsListener statisticsListener = this.statisticsListener;
        if (statisticsListener != null) {
            mainHandler.post(() -> statisticsListener.onPeers(peers));
        }
    }

    @Override // com.alravo.core.p2p.DataChannelMsgListener
    public final void onDataChannelDisconnect(DataChannelPeer peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        String remotePeerId = peer.remotePeerId;
        this.removePeerById(remotePeerId);
        int peerCount = this.peerCount();
        boolean canClose = peerCount >= 4;
        if (canClose) {
            Logger2.warn("close disconnected peer " + peer.remotePeerId);
            peer.sendClose(false);
        }
    }

    @Override // com.alravo.core.p2p.DataChannelMsgListener
    public final void onDataChannelPieceAbort(DataChannelPeer peer, long pieceSeq, String segId, int pieceSize, String cause) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(segId, "segId");
        Logger2.warn("peer " + peer.remotePeerId + " download aborted, reason " + cause);
        String remotePeerId = peer.remotePeerId;
        this.removePeerById(remotePeerId);
        if (this.isSuperNode) {
            this.notifyPeersChanged(null);
        }
    }

    @Override // com.alravo.core.p2p.DataChannelMsgListener
    public final void onDataChannelPieceAck(DataChannelPeer peer, String segId, int sentAt, int orderSN) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(segId, "segId");
        int remotePeerId = sentAt;
        if (remotePeerId > 0) {
            this.recordUpload(remotePeerId, orderSN);
            Logger2.info("Uploaded seg " + segId + " size " + remotePeerId + " to " + peer.remotePeerId);
        }
    }

    /**
     * Each peer is detached before the map is cleared: it is marked disconnected, its timeout on
     * PeerTimeouts.handler is cancelled and both listeners are nulled. Then the cache is cleared
     * and all pending mainHandler posts are removed, including a watchdog still queued. With
     * statisticsListener null, later record calls post nothing.
     */
    public void destroy() {
        Logger2.info("destroy BtScheduler");
        PeerRegistry registry = this.peers;
        for (Object item : registry.peerMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            DataChannelPeer peer = (DataChannelPeer) entry.getValue();
            peer.connected = false;
            PeerTimeouts.handler.removeCallbacks(peer.timeoutTask);
            peer.peerListener = null;
            peer.msgListener = null;
        }
        registry.peerMap.clear();
        this.notifyPeers();
        this.cache.clear();
        mainHandler.removeCallbacksAndMessages(null);
        this.statisticsListener = null;
    }

    /**
     * orderSN is a byte count kept in 1024-byte units, with the remainder dropped: 3000 adds 2,
     * and 500 adds 0 yet still posts onP2pUploaded(0, length). length only goes to the listener.
     */
    public final void recordUpload(int orderSN, int length) {
        if (orderSN > 0) {
            int newBytes = orderSN / 1024;
            this.stats.p2pUploaded = this.stats.p2pUploaded + newBytes;
            this.uploadedBytes.addAndGet(newBytes);
            P2pStatisticsListener statisticsListener = this.statisticsListener;
            if (statisticsListener != null) {
                mainHandler.post(() -> statisticsListener.onP2pUploaded(newBytes, length));
            }
        }
    }

    /**
     * Stores the peer under its remote id and sets this scheduler as its msgListener, the field
     * that destroy nulls again.
     */
    public void addPeer(DataChannelPeer peer, JsonObject meta) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(meta, "metadata");
        PeerRegistry registry = this.peers;
        String remotePeerId = peer.remotePeerId;
        registry.peerMap.put(remotePeerId, peer);
        peer.msgListener = this;
        this.notifyPeers();
        Logger2.info("add peer " + peer.remotePeerId + ", now has " + this.peerCount() + " peers");
    }

    /**
     * Uses the same 1024-byte rounding as recordUpload, feeding downloadedBytes,
     * stats.p2pDownloaded and onP2pDownloaded.
     */
    public final void recordDownload(int orderSN, int length) {
        if (orderSN > 0) {
            int newBytes = orderSN / 1024;
            this.downloadedBytes.addAndGet(newBytes);
            this.stats.p2pDownloaded = this.stats.p2pDownloaded + newBytes;
            P2pStatisticsListener statisticsListener = this.statisticsListener;
            if (statisticsListener != null) {
                mainHandler.post(() -> statisticsListener.onP2pDownloaded(newBytes, length));
            }
        }
    }

    /**
     * The HTTP counterpart; the listener gets only the rounded count.
     */
    public final void recordHttpDownload(int orderSN) {
        if (orderSN > 0) {
            int newBytes = orderSN / 1024;
            this.stats.httpDownloaded = this.stats.httpDownloaded + newBytes;
            this.httpDownloadedBytes.addAndGet(newBytes);
            P2pStatisticsListener statisticsListener = this.statisticsListener;
            if (statisticsListener != null) {
                mainHandler.post(() -> statisticsListener.onHttpDownloaded(newBytes));
            }
        }
    }

    /**
     * Returns true when nothing more is needed (both sides taken, or rangeRequested or aborted
     * set) or when this peer was assigned. Returns false on a segment-id mismatch, for a peer
     * already downloading, or when no free side fits the peer's state. A null segId on either side
     * skips the id check.
     */
    public static boolean notifySynthesizer(Synthesizer synth, DataChannelPeer peer, String segId, long sgMap, int buffSize, Integer flag, SegmentState state) {
        Intrinsics.checkNotNullParameter(synth, "synthesizer");
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(state, "state");
        String synthSegId = synth.getSegId();
        if (segId != null && synthSegId != null && !segId.equals(synthSegId)) {
            Logger2.warn("notifySynthesizer segId " + segId + " not match " + synthSegId);
            return false;
        }
        if (synth.hasBothPeers()) {
            return true;
        }
        boolean redownload = synth.rangeRequested || synth.aborted;
        if (redownload) {
            Logger2.info("almost deadline or speed ok, ignored");
            return true;
        }
        if (peer.downloading) {
            return false;
        }
        // With no peers yet, the reverse side is tried first: a COMPLETE or PARTIAL_REVERSE peer
        // goes there when forwardOffset is non-negative, and if addReversePeer refuses, forward is
        // not tried. Otherwise a COMPLETE or PARTIAL_FORWARD peer takes forward if reverseOffset
        // is below attachments. For example, a PARTIAL_FORWARD peer with forwardOffset 0 fails the
        // first test and lands forward.
        if (synth.noPeers()) {
            if (synth.forwardOffset >= 0
                    && (state == SegmentState.PARTIAL_REVERSE || state == SegmentState.COMPLETE)) {
                if (synth.addReversePeer(peer, flag)) {
                    boolean z = true;
                    // In every branch, the last two sendRequest arguments are true, true for a
                    // reverse request and true, false for a forward one.
                    peer.sendRequest(segId, sgMap, buffSize, z, z);
                    return true;
                }
            } else if (synth.reverseOffset < synth.segmentInfo.attachments && (
                    state == SegmentState.PARTIAL_FORWARD || state == SegmentState.COMPLETE)) {
                if (synth.addForwardPeer(peer, flag)) {
                    peer.sendRequest(segId, sgMap, buffSize, true, false);
                    return true;
                }
            }
        } else if (!synth.hasForwardPeer() && (state == SegmentState.PARTIAL_FORWARD || state == SegmentState.COMPLETE)) {
            if (synth.addForwardPeer(peer, flag)) {
                boolean z = false;
                peer.sendRequest(segId, sgMap, buffSize, true, z);
                return true;
            }
        } else if (!synth.hasReversePeer() && (state == SegmentState.PARTIAL_REVERSE || state == SegmentState.COMPLETE)) {
            if (synth.addReversePeer(peer, flag)) {
                peer.sendRequest(segId, sgMap, buffSize, true, true);
                return true;
            }
        }
        return false;
    }
}
