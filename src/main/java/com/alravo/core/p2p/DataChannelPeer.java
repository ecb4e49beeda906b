/*
 * Runs one peer-to-peer data channel to a single remote peer and carries the piece-exchange
 * protocol over it. Control messages are JSON maps sent through sendJson. Piece payloads are cut
 * into 64000-byte chunks that flushSendQueue sends one at a time from sendQueue. Incoming JSON is
 * dispatched on its "event" field: connection, signalling and metadata events go to the
 * PeerEventListener, and have, request, piece and loss events go to the P2pScheduler. Binary
 * packets are numbered against currentPiece, which the preceding PIECE message must have set.
 * Download state (downloading, requestQueue, remainingPackets, weight) and upload state
 * (uploading, sendQueue, bufferedBytes) are shared across these paths, and closePeer detaches both
 * listeners so any later callbacks are dropped.
 */
package com.alravo.core.p2p;

import com.galvilor.libdc.DataChannel;
import com.alravo.core.abs.PlaylistEntry;
import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.geoip.GeoRegion;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.tracking.Peer;
import com.alravo.core.tracking.PeerEventListener;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * P2P peer
 */
public abstract class DataChannelPeer implements PeerChannelListener, Comparable<DataChannelPeer> {
    public final String remotePeerId;
    public final boolean initiator;
    /**
     * When this equals "backup", outgoing signals are still forwarded but are not kept in
     * pendingSignals.
     */
    public String signalName;
    /**
     * Set by handleSignalData and, with sentSignal, reported by timeoutTask so the listener can
     * tell which side of signalling stalled.
     */
    public boolean gotSignal;
    public boolean sentSignal;
    public final P2pConfig config;
    public final PeerChannel peerChannel;
    public volatile PeerEventListener peerListener;
    public volatile P2pScheduler msgListener;
    public final boolean relay;
    public final String channel;
    public String group;
    /**
     * Starts at 1 for the remote peer itself. METADATA adds its "peers" count, and STATS
     * overwrites it with a positive "total_conns".
     */
    public int peerCount = 1;
    public long createdTime;
    /**
     * Signals emitted before the channel opens; cleared in peerChannelDidOpen. The size check runs
     * once per batch, so a batch can take it past 10: at 9 entries, a batch of 5 gives 14.
     */
    public final ArrayList<JsonObject> pendingSignals = new ArrayList<>();
    /**
     * Key of the last reject sent, so sendPeerReject does not repeat an identical reject twice in
     * a row.
     */
    public String lastSignalKey = "";
    /**
     * The initiator's id always comes first, so both ends derive the same key. With local "a" and
     * remote "b", the initiator on "a" builds "a-b", and the non-initiator on "b" also builds
     * "a-b".
     */
    public final String peerKey;
    /**
     * Set on the first channel open and cleared only by closePeer; it gates the open and
     * disconnect notifications.
     */
    public volatile boolean connected;
    /**
     * Set by a non-fatal sendClose so that a later channel failure is not reported as a failed
     * connection attempt.
     */
    public boolean closedLocally;
    public PeerRegion region;
    public String platform = "unknown";
    public boolean mobile;
    public boolean mobileWeb;
    public boolean superPeer;
    public String token;
    public final HashMap<String, PlaylistEntry> playlists = new HashMap<>();
    /**
     * Placeholder with zero attachments, so binary data arriving before any PIECE header is
     * dropped in didReceiveBinaryMessage.
     */
    public volatile PieceMessage currentPiece = new PieceMessage(-1, "", 0, 0, 0, false, null);
    public final CopyOnWriteArraySet<String> listeners = new CopyOnWriteArraySet<>();
    /**
     * Start time of the request in flight: an outgoing REQUEST, or METADATA on the initiator. It
     * is reset to 0 once consumed so a finished piece or reply does not update the weight twice.
     */
    public long requestTime;
    /** For a super node: the lost-sn mark up to which this peer's holdings were pruned. */
    public long lastActiveTime;
    public long firstPacketTime;
    /**
     * Counted up by chokeIfSlow; reaching exactly 4 chokes the peer. A non-zero count is reported
     * as "miss" in each PIECE_ACK.
     */
    public int chokeCount;
    /**
     * Upload throughput estimate computed in onPieceAck and passed to the scheduler with each
     * acknowledgement.
     */
    public int pieceRate;
    /**
     * Bytes of ByteBuffer chunks handed to the channel for the current upload. Reset by sendPiece
     * and sendPieceAbort, and onPieceAck only reports to the scheduler while it is positive.
     */
    public int bufferedBytes;
    /**
     * Posted by the constructor; removed when the channel opens or the peer is closed, otherwise
     * the listener receives onDataChannelTimeout.
     */
    public final Runnable timeoutTask;
    public final CopyOnWriteArrayList<Peer> sharedPeers = new CopyOnWriteArrayList<>();
    /**
     * STATS narrows this set to the ids that still appear in the remote's shared_peers list.
     */
    public final CopyOnWriteArraySet<String> knownPeerIds = new CopyOnWriteArraySet<>();
    /**
     * Requests made while a download is running wait here. Each completed, missing or queued piece
     * pulls the next one through sendNextRequest.
     */
    public final ConcurrentLinkedQueue<Map<String, Object>> requestQueue = new ConcurrentLinkedQueue<>();
    /**
     * Payload size of one binary packet; it must match the fixed size used by splitChunks, since
     * sendPieceData derives the attachment count from it.
     */
    public final int chunkSize = 64 * 1000;
    /**
     * Refreshed by every incoming REQUEST or PIECE header; onPieceAck uses it as the end time of
     * an upload.
     */
    public long lastPieceReceived;
    public long pieceSentTime;
    /**
     * Set from the PIECE header's attachments and decremented once per binary packet; the piece is
     * finished when it reaches 0.
     */
    public volatile int remainingPackets;
    public volatile boolean downloading;
    public volatile boolean uploading;
    /**
     * Written inside synchronized(this) blocks, which keeps it consistent with downloading as seen
     * by isAvailable.
     */
    public volatile int downloadedBytes;
    public volatile boolean choked;
    /**
     * Receives each packet with its 1-based packet number. It is cleared when a download ends with
     * nothing left in requestQueue, or on PIECE_ABORT.
     */
    public volatile Function3<ByteBuffer, Integer, PieceMessage, Object> pieceDataListener;
    public long lastStatsTime;
    public volatile long updatedTime;
    /**
     * Items waiting to be sent; flushSendQueue drains it one item per send completion.
     */
    public volatile ConcurrentLinkedQueue<Object> sendQueue = new ConcurrentLinkedQueue<>();
    /**
     * True while a chain of flushSendQueue calls is active; enqueueData starts a new chain only
     * when it is false.
     */
    public volatile boolean sending;
    /**
     * Throughput score used by compareTo. 0 means not yet measured, and super peers are pinned at
     * 1.
     */
    public int weight;

    /**
     * Constructor
     *
     * @param peerId     local peer id
     * @param remotePeerId  remote peer id
     * @param initiator  initiator
     * @param config     config
     */
    public DataChannelPeer(String peerId, String remotePeerId, boolean initiator,
                    P2pConfig config, PeerEventListener peerListener, boolean relay, String channel,
                    String group, PeerChannelPool channelPool) {
        this.remotePeerId = remotePeerId;
        this.initiator = initiator;
        this.config = config;
        this.peerListener = peerListener;
        this.relay = relay;
        this.channel = channel;
        this.group = group;

        PeerChannel peerChannel = null;
        // Orders the two ids so both ends of the connection share one key.
        this.peerKey = initiator ? String.format("%s-%s", peerId, remotePeerId) : String.format("%s-%s", remotePeerId, peerId);
        // Fires only if the channel has not opened before the delay below, because
        // peerChannelDidOpen and closePeer remove it.
        this.timeoutTask = () -> {
            Logger2.warn("dc " + this.peerKey + " connection timeout gotSignal " + this.gotSignal + " sentSignal " + this.sentSignal + " signalName " + this.signalName);
            PeerEventListener listener = this.peerListener;
            if (listener != null)
                listener.onDataChannelTimeout(this, gotSignal, sentSignal);
        };
        // One timestamp initialises all three clocks, so the stall and stats checks start from
        // creation time.
        long now = System.currentTimeMillis();
        createdTime = now;
        lastPieceReceived = now;
        lastStatsTime = now;

        // Delay in milliseconds: 15 s for the initiator and 12 s for the answering side.
        PeerTimeouts.handler.postDelayed(timeoutTask, initiator ? 15000 : 12000);
        if (channelPool != null) {
            // Takes a pre-built channel from the pool when there is one, creating one only when
            // the pool is empty. After taking a channel it adds a fresh one while fewer than 5
            // remain, so the pool refills one per peer.
            synchronized (channelPool) {
                if (channelPool.getChannels().isEmpty()) {
                    peerChannel = channelPool.create();
                } else {
                    peerChannel = (PeerChannel) channelPool.getChannels().poll();
                    if (channelPool.getChannels().size() < 5) {
                        channelPool.getChannels().add(channelPool.create());
                    }
                }
            }
            // A pooled channel may already have produced signals. Attaching this peer as listener
            // and replaying them through onSignalBatch delivers them to the listener as if just
            // emitted. signalName is still null here, so they are also buffered.
            if (peerChannel != null) {
                Logger2.info("get peer from pool, signal size " + peerChannel.getPendingSignals().size());
                peerChannel.setListener(this);
                JsonArray jsonArray = new JsonArray();
                for (JsonObject jsonObject : peerChannel.getPendingSignals()) {
                    jsonArray.add(jsonObject);
                }
                onSignalBatch(jsonArray);
            }
        }
        // No pool was given, so a fresh channel is built with the configured ICE servers.
        if (peerChannel == null) {
            peerChannel = new PeerChannel(peerKey, initiator, this, config.getIceServers());
        }
        this.peerChannel = peerChannel;
    }

    /**
     * Records that signalling arrived even when the data is ignored because the channel is already
     * connected.
     */
    public final void handleSignalData(JsonObject data) {
        gotSignal = true;
        if (!peerChannel.isConnected()) {
            peerChannel.handleSignalData(data);
        }
    }

    /**
     * get available status
     *
     * @return available: true
     */
    public final synchronized boolean isAvailable() {
        // Only a connected, idle and unchoked peer may be given a new request. The method is
        // synchronized with the blocks that toggle downloading.
        boolean available = connected && !downloading && !choked;
        return available;
    }

    /**
     * Sends at most one queued item per call. The send completion callback calls this method
     * again, so items leave strictly in queue order, one in flight at a time. When the queue is
     * empty or the channel is down, sending drops to false.
     */
    public final void flushSendQueue() {
        if (this.peerChannel.isConnected() && !this.sendQueue.isEmpty()) {
            this.sending = true;
            Object data = this.sendQueue.poll();
            if (data == null) {
                return;
            }
            if (data instanceof ByteBuffer) {
                // Only binary chunks count towards bufferedBytes, which later serves as the
                // uploaded byte count in onPieceAck.
                this.bufferedBytes += ((ByteBuffer)data).remaining();
            }
            this.peerChannel.sendDataSync(data, new Function1<Boolean, Object>() {
                @Override
                public Object invoke(Boolean aBoolean) {
                    flushSendQueue();
                    return null;
                }
            });
        } else {
            this.sending = false;
        }
    }

    /**
     * @param other other
     * @return compare value
     */
    @Override
    public final int compareTo(DataChannelPeer other) {
        // Zero weight means unmeasured and sorts before any measured peer; otherwise higher weight
        // sorts first. With both weights zero they compare equal.
        if (other.weight == 0 && this.weight == 0) {
            return 0;
        } else if (other.weight == 0) {
            return 1;
        } else if (this.weight == 0) {
            return -1;
        } else {
            return other.weight - this.weight;
        }
    }

    /**
     * Starts the next deferred request, marking the peer busy again. It returns false when nothing
     * is queued, so the caller ends the download itself.
     */
    public final boolean sendNextRequest() {
        if (!requestQueue.isEmpty()) {
            Map<String, Object> json = requestQueue.poll();
            Logger2.info("get msg from sendReqQueue " + json);
            synchronized (this) {
                downloading = true;
                downloadedBytes = 0;
            }
            requestTime = System.currentTimeMillis();
            sendJson(json);
            return true;
        }
        return false;
    }

    @Override
    public final void didReceiveBinaryMessage(ByteBuffer data) {
        // Binary data with no download in progress is treated as a protocol breach and reported as
        // a non-fatal close.
        if (!downloading) {
            Logger2.error("peer " + remotePeerId + " is not downloading, data ignored");
            PeerEventListener listener = peerListener;
            if (listener != null) {
                listener.onDataChannelClose(this, false);
            }
        } else {
            if (currentPiece.attachments == 0) {
                Logger2.error("peer pieceMsg is not init, data ignored");
                return;
            }
            long now = System.currentTimeMillis();
            if (firstPacketTime == 0) {
                firstPacketTime = now;
            }
            // Packet numbers are derived from the remaining count. With 3 attachments in forward
            // order, the counts 2, 1, 0 give numbers 1, 2, 3. With reverse set, the same counts
            // give 3, 2, 1, matching the reversed order sendPieceData uses.
            remainingPackets -= 1;
            int dataSn;
            if (currentPiece.reverse) {
                dataSn = remainingPackets + 1;
            } else {
                dataSn = currentPiece.attachments - remainingPackets;
            }
            // An extra packet can drive the count below zero. In reverse mode a fourth packet on a
            // 3-attachment piece gives remaining -1 and number 0, which is dropped here.
            if (dataSn <= 0) {
                Logger2.error("peer dataSn " + dataSn + ", data ignored");
            } else {
                boolean finished = remainingPackets == 0;
                synchronized (this) {
                    downloadedBytes += data.remaining();
                }
                Function3<ByteBuffer, Integer, PieceMessage, Object> listener = pieceDataListener;
                if (listener != null) {
                    // A new buffer over the message's backing array starting at index 0, so the
                    // listener's position and limit do not affect the incoming buffer.
                    ByteBuffer _buf = ByteBuffer.wrap(data.array()); // new buf
                    listener.invoke(_buf, dataSn, currentPiece);
                }
                if (finished) {
                    if (requestTime > 0) {
                        // Elapsed milliseconds since the request went out. The rate is bytes per
                        // millisecond, blended 60/40 with the previous weight. Example: weight 100
                        // and a 500000-byte piece in 2000 ms give rate 250 and a new weight of
                        // 100*0.6+250*0.4=160.
                        int duration = (int)(now - requestTime);
                        if (duration > 0) {
                            int weight = 1;
                            if (!superPeer) {
                                int rate = currentPiece.size / duration;
                                if (this.weight > 0) {
                                    weight = (int) (this.weight * 0.6 + rate * 0.4);
                                } else {
                                    weight = rate;
                                }
                            }
                            this.weight = weight;
                        }
                    }
                    // Acknowledges the finished piece to the uploader with its size, plus the
                    // local choke count when non-zero.
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("event", "PIECE_ACK");
                    json.put("seg_id", currentPiece.segId);
                    json.put("size", currentPiece.size);
                    if (chokeCount > 0) {
                        json.put("miss", chokeCount);
                    }
                    sendJson(json);
                    requestTime = 0;
                    firstPacketTime = 0;

                    // Chains straight into the next queued request; only when none is left are the
                    // listener dropped and the peer marked idle.
                    if (!sendNextRequest()) {
                        synchronized (this) {
                            this.pieceDataListener = null;
                            downloading = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void didReceiveJSONMessage(JsonObject json) {
        // Messages without an "event" are logged and ignored rather than treated as errors.
        String event = JsonAccessorsKt.getString(json, "event");
        if (event == null) {
            Logger2.warn("unknown dc event");
            if (LogConfig.isEnabled()) {
                Logger2.printer.json(json);
            }
            return;
        }
        String segId;
        int size;
        boolean reverse;
        long curr_lost_sn;
        switch (event) {
            // The remote's periodic status. Its positive total_conns replaces peerCount, and its
            // shared_peers list replaces sharedPeers entirely.
            case "STATS": {
                lastStatsTime = System.currentTimeMillis();
                int connectedPeers = JsonAccessorsKt.getInt(json, "total_conns");
                if (connectedPeers > 0 && peerCount != connectedPeers) {
                    peerCount = connectedPeers;
                    Logger2.info(remotePeerId + " now has " + peerCount + " peers");
                }
                JsonAccessorsKt.getInt(json, "level");
                sharedPeers.clear();
                sharedPeers.addAll(GsonUtils.fromJsonArray(JsonAccessorsKt.getArray(json, "shared_peers"), Peer.class));
                List<String> list = new ArrayList<>();
                // Keeps only the known ids that still appear among the new shared peers; an empty
                // shared list empties knownPeerIds.
                for (String peerId : knownPeerIds) {
                    if (sharedPeers.isEmpty()) {
                        continue;
                    }
                    for (Peer peer : sharedPeers) {
                        if (Objects.equals(peer.getId(), peerId)) {
                            list.add(peerId);
                            break;
                        }
                    }
                }
                knownPeerIds.clear();
                knownPeerIds.addAll(list);
                break;
            }
            case "PLAYLIST": {
                // Playlists from the peer are stored only when sharing is enabled, keyed by URL,
                // so a later copy replaces an earlier one.
                if (config.isSharePlaylist()) {
                    String url = JsonAccessorsKt.getString(json, "url");
                    String data = JsonAccessorsKt.getString(json, "data");
                    long seq = JsonAccessorsKt.getLong(json, "seq");
                    if (url != null && data != null) {
                        playlists.put(url, new PlaylistEntry(seq, data));
                    }
                }
                break;
            }
            case "GET_PEERS": {
                if (LogConfig.isEnabled()) Logger2.debug("Receive DC_GET_PEERS");
                PeerEventListener listener = peerListener;
                if (listener != null) {
                    listener.onDataChannelGetPeers(this);
                }
                break;
            }
            case "METADATA": {
                // For the initiator, the time since sendMetadata gives the first weight estimate.
                // A reply after 200 ms gives 100000/200 = 500.
                if (initiator) {
                    int duration = (int) (System.currentTimeMillis() - requestTime);
                    if (duration > 0) {
                        // t * weight = 100000;
                        weight = 100000 / duration;
                        Logger2.info("handle Metadata from " + remotePeerId + " initial weight " + weight);
                    }
                    requestTime = 0;
                }
                String _channel = JsonAccessorsKt.getString(json, "channel");
                // A peer on a different channel is closed straight away and none of its metadata
                // is kept.
                if (!Objects.equals(_channel, channel)) {
                    Logger2.error("peer channel " + _channel + " not matched!");
                    closePeer(DataChannelPeer.this);
                    return;
                }
                JsonObject regionMap = (JsonObject) json.get("region");
                if (regionMap != null) {
                    region = new PeerRegion(
                            JsonAccessorsKt.getString(regionMap, "asn"),
                            JsonAccessorsKt.getString(regionMap, "country")
                    );
                }
                String _platform = JsonAccessorsKt.getString(json, "platform");
                if (_platform != null) {
                    // Only these three platform names are accepted; any other value leaves
                    // platform as "unknown".
                    switch (_platform) {
                        case "ANDROID":
                        case "WEB":
                        case "IOS":
                            platform = _platform;
                            break;
                    }
                }
                mobile = JsonAccessorsKt.getBoolean(json, "mobile");
                JsonAccessorsKt.getBoolean(json, "mobile_net");
                mobileWeb = mobile && Objects.equals(platform, "WEB");
                Boolean isSuper = JsonAccessorsKt.getBoolean(json, "super");
                if (isSuper) {
                    Logger2.info("got super peer " + remotePeerId);
                    superPeer = true;
                    token = JsonAccessorsKt.getString(json, "token");
                }
                String version = JsonAccessorsKt.getString(json, "version");
                int peers = JsonAccessorsKt.getInt(json, "peers");
                if (peers > 0) {
                    peerCount += peers;
                    Logger2.info(remotePeerId + " now has " + peerCount + " peers");
                }
                Logger2.info(remotePeerId + " platform " + platform  + " version " + version);

                // Unlike STATS, metadata appends to sharedPeers instead of replacing it. The
                // listener receives a snapshot list, and any exception it throws is logged so the
                // message handler keeps running.
                sharedPeers.addAll(GsonUtils.fromJsonArray(JsonAccessorsKt.getArray(json, "shared_peers"), Peer.class));
                try {
                    PeerEventListener listener = peerListener;
                    if (listener != null) {
                        listener.onDataChannelMetaData(this, json, CollectionsKt.toList(sharedPeers));
                    }
                } catch (Exception e) {
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
                }
                break;
            }
            case "REQUEST": {
                lastPieceReceived = System.currentTimeMillis();
                boolean urgent = JsonAccessorsKt.getBoolean(json, "urgent");
                segId = JsonAccessorsKt.getString(json, "seg_id");
                long sn = JsonAccessorsKt.getLong(json, "sn");
                int level = JsonAccessorsKt.getInt(json, "level");
                reverse = JsonAccessorsKt.getBoolean(json, "reverse");

                // Only one upload is served at a time. A second request is answered with
                // PIECE_NOT_FOUND, which also clears the uploading flag.
                if (uploading) {
                    Logger2.error(remotePeerId + " is uploading when receive request");
                    sendPieceNotFound(segId, sn, level);
                    return;
                }
                // Set before the scheduler is called. It is later cleared by sendPieceData,
                // sendPieceNotFound or sendPieceAbort through onUploadComplete.
                uploading = true;
                P2pScheduler listener = msgListener;
                if (listener != null) {
                    listener.onDataChannelRequest(this, segId, sn, level, urgent, reverse);
                }
                break;
            }
            case "HAVE":
            case "HAVE_REVERSE": {
                long sn = JsonAccessorsKt.getLong(json, "sn");
                segId = JsonAccessorsKt.getString(json, "seg_id");
                int level = JsonAccessorsKt.getInt(json, "level");
                size = JsonAccessorsKt.getInt(json, "size");
                boolean complete = JsonAccessorsKt.getBoolean(json, "complete");
                // The event name alone decides the direction: HAVE_REVERSE marks a piece offered
                // in reverse packet order.
                reverse = Objects.equals(event, "HAVE_REVERSE");
                curr_lost_sn = JsonAccessorsKt.getLong(json, "curr_lost_sn");
                P2pScheduler listener = msgListener;
                // An announcement without a seg id is dropped with an error log and never reaches
                // the scheduler.
                if (listener != null && segId != null) {
                    listener.onDataChannelHave(this, sn, segId, level, size, reverse, complete, curr_lost_sn);
                } else {
                    if (segId == null) {
                        Logger2.error(event + " segId is null");
                    }
                }
                break;
            }
            case "PIECE": {
                lastPieceReceived = System.currentTimeMillis();
                segId = JsonAccessorsKt.getString(json, "seg_id");
                if (segId == null) {
                    Logger2.error("DC_PIECE segId == null");
                    return;
                }
                long sn = JsonAccessorsKt.getLong(json, "sn");
                int level = JsonAccessorsKt.getInt(json, "level");
                size = JsonAccessorsKt.getInt(json, "size");
                reverse = JsonAccessorsKt.getBoolean(json, "reverse");
                int attachments = JsonAccessorsKt.getInt(json, "attachments");

                PieceExt pieceExt = null;
                JsonObject extMap = (JsonObject) json.get("ext");
                if (extMap != null) {
                    String from = JsonAccessorsKt.getString(extMap, "from");
                    if (from == null) {
                        from = "";
                    }
                    pieceExt = new PieceExt(
                            from,
                            JsonAccessorsKt.getInt(extMap, "incompletes"),
                            JsonAccessorsKt.getString(extMap, "hash")
                    );
                }
                // The header must arrive before its packets, since it resets the packet counter,
                // the piece being filled and the byte count that didReceiveBinaryMessage relies
                // on.
                this.remainingPackets = attachments;
                currentPiece = new PieceMessage(sn, segId, level, size, attachments, reverse, pieceExt);
                synchronized (this) {
                    downloadedBytes = 0;
                }
                P2pScheduler listener = msgListener;
                if (listener != null) {
                    listener.onDataChannelPiece(this, currentPiece);
                }
                break;
            }
            case "CLOSE": {
                if (LogConfig.isEnabled()) Logger2.debug("Receive DC_CLOSE");
                // A close from the remote is forwarded only while the channel is still connected.
                if (peerChannel.isConnected()) {
                    PeerEventListener listener = peerListener;
                    if (listener != null) {
                        listener.onDataChannelClose(this, JsonAccessorsKt.getBoolean(json, "fatal"));
                    }
                }
                break;
            }
            case "PIECE_NOT_FOUND": {
                if (LogConfig.isEnabled()) Logger2.debug("Receive DC_PIECE_NOT_FOUND");
                // The queue is advanced before the scheduler hears of the miss, so a queued
                // request is already on its way when the scheduler reacts.
                if (!sendNextRequest()) {
                    synchronized (this) {
                        pieceDataListener = null;
                        downloading = false;
                    }
                }
                segId = JsonAccessorsKt.getString(json, "seg_id");
                long sn = JsonAccessorsKt.getLong(json, "sn");
                int level = JsonAccessorsKt.getInt(json, "level");
                P2pScheduler listener = msgListener;
                if (listener != null) {
                    listener.onDataChannelPieceNotFound(this, segId, sn, level);
                }
                break;
            }
            case "UNCHOKE": {
                Logger2.info("unchoke peer " + remotePeerId);
                choked = false;
                break;
            }
            case "CHOKE": {
                Logger2.info("choke peer " + remotePeerId);
                choked = true;
                break;
            }
            case "LOST": {
                long sn = JsonAccessorsKt.getLong(json, "sn");
                segId = JsonAccessorsKt.getString(json, "seg_id");
                int level = JsonAccessorsKt.getInt(json, "level");
                P2pScheduler listener = msgListener;
                if (listener != null) {
                    listener.onDataChannelLost(this, sn, segId, level);
                }
                break;
            }
            // The remote cancelled the piece we are uploading. The scheduler is told first, then
            // any queued chunks are discarded and PIECE_ABORT is sent if an upload was still
            // active.
            case "PIECE_CANCEL": {
                if (LogConfig.isEnabled())
                    Logger2.debug("Receive PIECE_CANCEL, send queue " + sendQueue.size() + ", uploading " + uploading);
                segId = JsonAccessorsKt.getString(json, "seg_id");
                P2pScheduler listener = msgListener;
                if (listener != null) {
                    listener.onDataChannelPieceCancel(this, segId, JsonAccessorsKt.getLong(json, "sn"), JsonAccessorsKt.getInt(json, "level"));
                }
                sendPieceAbort("transfer canceled", segId, false);
                break;
            }
            // Acknowledgement for a piece this side uploaded; it feeds the upload rate estimate.
            case "PIECE_ACK": {
                segId = JsonAccessorsKt.getString(json, "seg_id");
                if (segId != null) {
                    size = JsonAccessorsKt.getInt(json, "size");
                    int miss = JsonAccessorsKt.getInt(json, "miss");
                    onPieceAck(segId, size, miss);
                }
                break;
            }
            case "PIECE_ABORT": {
                // Ignored unless a download is running. Requests still waiting in requestQueue are
                // left there.
                if (downloading) {
                    pieceDataListener = null;
                    downloading = false;
                    String reason = JsonAccessorsKt.getString(json, "reason");
                    P2pScheduler listener = msgListener;
                    if (listener != null) {
                        listener.onDataChannelPieceAbort(this, currentPiece.sn, currentPiece.segId, currentPiece.level, reason);
                    }
                }

                break;
            }
            case "PEER_SIGNAL": {
                String action = JsonAccessorsKt.getString(json, "action");
                String toPeerId = JsonAccessorsKt.getString(json, "to_peer_id");
                // Both the long and short key names are accepted for the peer ids. A signal
                // missing either id or the action is ignored.
                if (toPeerId == null) {
                    toPeerId = JsonAccessorsKt.getString(json, "to");
                }
                String fromPeerId = JsonAccessorsKt.getString(json, "from_peer_id");
                if (fromPeerId == null) {
                    fromPeerId = JsonAccessorsKt.getString(json, "from");
                }
                JsonObject data = (JsonObject) json.get("data");
                String reason = JsonAccessorsKt.getString(json, "reason");
                boolean fatal = JsonAccessorsKt.getBoolean(json, "fatal");
                if (toPeerId != null && fromPeerId != null && action != null) {
                    PeerEventListener listener = peerListener;
                    if (listener != null) {
                        listener.onDataChannelPeerSignal(this, action, toPeerId, fromPeerId, data, reason, fatal);
                    }
                }
                break;
            }
            default:
                Logger2.warn("unknown dc event");
                if (LogConfig.isEnabled()) {
                    Logger2.printer.json(json);
                }
        }
    }

    @Override
    public final void onSignal(JsonObject json) {
        // Each locally produced signal is buffered for a possible resend and forwarded at once as
        // a one-element array.
        sentSignal = true;
        if (!Objects.equals(signalName, "backup")) {
            if (pendingSignals.size() < 10) {
                pendingSignals.add(json);
            }
        }
        PeerEventListener listener = peerListener;
        if (listener != null) {
            JsonArray signals = new JsonArray();
            signals.add(json);
            listener.onDataChannelSignal(this, signals);
        }
    }

    @Override
    public final void onSignalBatch(JsonArray json) {
        // Same rule as onSignal, but the whole batch is forwarded as one array.
        sentSignal = true;
        if (!Objects.equals(signalName, "backup")) {
            if (pendingSignals.size() < 10) {
                for (Object element : json) {
                    pendingSignals.add(((JsonElement) element).getAsJsonObject());
                }
            }
        }
        PeerEventListener listener = peerListener;
        if (listener != null) {
            listener.onDataChannelSignal(this, json);
        }
    }

    @Override
    public final void peerChannelDidOpen() {
        // Once open, the buffered signals are no longer needed and the connection timeout is
        // cancelled. The listener hears of the open only the first time.
        pendingSignals.clear();
        PeerTimeouts.handler.removeCallbacks(timeoutTask);
        if (!connected) {
            PeerEventListener listener = peerListener;
            if (listener != null) {
                listener.onDataChannelOpen(this);
            }
            connected = true;
        }
    }

    @Override
    public final void peerChannelDidClose() {
        if (LogConfig.isEnabled())
            Logger2.debug("peerchannel closed " + peerKey);
        // Exceptions from the listener are logged so they cannot escape into the channel's
        // callback.
        try {
            PeerEventListener listener = peerListener;
            if (listener != null) {
                listener.onDataChannelClose(this, false);
            }
        } catch (Exception e) {
            Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
        }
    }

    @Override
    public final void peerChannelDidDisconnect() {
        if (LogConfig.isEnabled())
            Logger2.debug("peerchannel disconnected " + peerKey);
        // Only peers that had opened are reported as disconnected; a drop during setup goes
        // through the fail or timeout path instead.
        if (connected) {
            P2pScheduler listener = msgListener;
            if (listener != null) {
                listener.onDataChannelDisconnect(this);
            }
        }
    }

    @Override
    public final void peerChannelDidFail() {
        if (LogConfig.isEnabled())
            Logger2.debug("peerchannel failed " + peerKey);
        try {
            // True only when the channel never opened and this side did not close it, which lets
            // the listener tell a failed connection from a failure after use.
            boolean connectFailed = !connected && !closedLocally;
            PeerEventListener listener = peerListener;
            if (listener != null) {
                listener.onDataChannelFail(this, connectFailed);
            }
        } catch (Exception e) {
            Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
        }
    }

    @Override
    public final String toString() {
        return "peerId " + remotePeerId + " weight " + weight + " platform " + platform;
    }

    /**
     * CLOSE is sent before the channel is destroyed, because sendJson only sends while the channel
     * is connected. Clearing both listeners afterwards drops any callbacks the dying channel still
     * delivers.
     */
    public static void closePeer(DataChannelPeer _peer) {
        _peer.sendClose(false);
        _peer.peerChannel.destroy();
        _peer.connected = false;
        PeerTimeouts.handler.removeCallbacks(_peer.timeoutTask);
        _peer.peerListener = null;
        _peer.msgListener = null;
    }

    public final void sendClose(boolean fatal) { // locally
        // A non-fatal close marks the shutdown as local so peerChannelDidFail does not report it
        // as a connection failure.
        if (!fatal) {
            closedLocally = true;
        }

        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "CLOSE");
        json.put("fatal", fatal);

        sendJson(json);
    }

    public final void sendMetadata(Object field, boolean sequential, int peersCount,
                      GeoRegion region, boolean mobileNet, JsonArray peersToShare) {
        // The initiator times the round trip until the remote's METADATA, which sets the initial
        // weight.
        if (initiator) {
            requestTime = System.currentTimeMillis();
        }
        // The "mobile" flag is the opposite of the set-top-box setting, not a check of the
        // network.
        boolean isPhone = !config.isSetTopBox();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "METADATA");
        json.put("field", field);
        json.put("platform", "ANDROID");
        json.put("channel", channel);
        json.put("version", "3.14.0");
        json.put("sequential", sequential);
        json.put("peers", peersCount);
        json.put("mobile", isPhone);
        json.put("mobile_net", mobileNet);
        if (region != null) {
            String asn = region.asn;
            String country = region.country;
            new PeerRegion(asn, country);
            // Only the region parts that are present are sent; a null region omits the "region"
            // key.
            Map<String, String> regionMap = new LinkedHashMap<>();
            if (asn != null) {
                regionMap.put("asn", asn);
            }
            if (country != null) {
                regionMap.put("country", country);
            }
            json.put("region", regionMap);
        }
        json.put("shared_peers", peersToShare);
        sendJson(json);
    }

    /**
     * Without force, there is nothing to abort when no upload is running and no chunks are queued,
     * so the method returns false without sending. Otherwise the bytes handed over so far are
     * acknowledged locally before bufferedBytes is cleared.
     */
    public final boolean sendPieceAbort(String reason, String segId, boolean force) {
        if (!force && !uploading && sendQueue.isEmpty()) {
            return false;
        }
        onUploadComplete();
        sendQueue.clear();
        if (segId != null) {
            onPieceAck(segId, bufferedBytes, 0);
        }
        bufferedBytes = 0;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PIECE_ABORT");
        json.put("reason", reason);
        return sendJson(json);
    }

    public final void sendPieceCancel(long sn, int level, String segId) {
        if (!downloading) return;
        // A cancel for an older piece than the one being downloaded is ignored. With current sn
        // 12, a cancel for sn 10 is skipped.
        if (currentPiece.sn > sn) {
            Logger2.warn("cancel download " + segId + " to " + remotePeerId + " not match " + currentPiece.segId);
            return;
        }
        Logger2.info("cancel download " + segId + " to " + remotePeerId + " remain packets " + remainingPackets);
        firstPacketTime = 0;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PIECE_CANCEL");
        // An empty seg id is left out. Throughout these messages, a negative sn means the piece is
        // named only by seg id, so level is sent only for sn >= 0.
        if (!segId.equals("")) {
            json.put("seg_id", segId);
        }
        json.put("sn", sn);
        if (sn >= 0) {
            json.put("level", level);
        }
        sendJson(json);
    }

    public final boolean sendHave(long sn, String segId, int level,
                     boolean reverse, boolean complete, int size, long curr_lost_sn) {
        if (sn >= 0) {
            if (LogConfig.isEnabled())
                Logger2.debug("sendMsgHave " + sn + " to " + remotePeerId + " reverse " + reverse + " complete " + complete);
        } else {
            if (LogConfig.isEnabled())
                Logger2.debug("sendMsgHave " + segId + " to " + remotePeerId + " reverse " + reverse + " complete " + complete);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        // "complete" is carried only by forward HAVE. Size and curr_lost_sn are added only when
        // positive.
        if (reverse) {
            json.put("event", "HAVE_REVERSE");
        } else {
            json.put("event", "HAVE");
            json.put("complete", complete);

        }
        json.put("sn", sn);
        if (size > 0) {
            json.put("size", size);
        }
        if (sn >= 0) {
            json.put("level", level);
        }
        json.put("seg_id", segId);
        if (curr_lost_sn > 0) {
            json.put("curr_lost_sn", curr_lost_sn);
        }
        return sendJson(json);
    }

    public final void sendLost(long sn, String segId, int level) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "LOST");
        json.put("sn", sn);
        json.put("seg_id", segId);
        if (sn >= 0) {
            json.put("level", level);
        }
        sendJson(json);
    }

    public final void sendPieceNotFound(String segId, long sn, int level) {
        // Clears uploading first, so a peer that could not serve a request can take the next one.
        onUploadComplete();
        if (LogConfig.isEnabled())
            Logger2.debug("sendPieceNotFound " + sn + " to " + remotePeerId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PIECE_NOT_FOUND");
        json.put("sn", sn);
        if (sn >= 0) {
            json.put("level", level);
        }
        if (segId != null) {
            json.put("seg_id", segId);
        }
        sendJson(json);
    }

    public final boolean sendPeerSignal(String toPeerId, String fromPeerId, JsonObject data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PEER_SIGNAL");
        json.put("action", "signal");
        json.put("to_peer_id", toPeerId);
        json.put("from_peer_id", fromPeerId);
        if (data != null) {
            json.put("data", data);
        }
        return sendJson(json);
    }

    public final boolean sendPeerReject(String toPeerId, String fromPeerId, String reason, boolean fatal) {
        // Repeating the last reject for the same pair is skipped and reported as sent.
        String key = toPeerId + "-" + fromPeerId;
        if (Objects.equals(lastSignalKey, key)) {
            return true;
        }
        lastSignalKey = key;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PEER_SIGNAL");
        json.put("action", "reject");
        json.put("to_peer_id", toPeerId);
        json.put("from_peer_id", fromPeerId);
        json.put("fatal", fatal);
        if (reason != null) {
            json.put("reason", reason);
        }
        return sendJson(json);
    }

    /**
     * Sends the header that tells the receiver how many packets follow. Clearing the queue and
     * counter first keeps leftovers of an earlier upload out of this one.
     */
    public final boolean sendPiece(PieceMessage pieceMsg) {
        if (!uploading) {
            Logger2.warn("not uploading, cancel send buffer");
            return false;
        }
        sendQueue.clear();
        bufferedBytes = 0;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "PIECE");
        json.put("attachments", pieceMsg.attachments);
        json.put("seg_id", pieceMsg.segId);
        json.put("sn", pieceMsg.sn);
        if (pieceMsg.sn >= 0) {
            json.put("level", pieceMsg.level);
        }
        json.put("size", pieceMsg.size);
        json.put("reverse", pieceMsg.reverse);
        PieceExt ext =  pieceMsg.ext;
        if (ext != null) {
            Map<String, Object> _ext = new LinkedHashMap<>();
            _ext.put("from", ext.from);
            _ext.put("incompletes", ext.incompletes);
            if (ext.hash != null) {
                _ext.put("hash", ext.hash);
            }
            json.put("ext", _ext);
        }
        return sendJson(json);
    }

    public final void onUploadComplete() {
        Logger2.info(remotePeerId + " upload complete");
        uploading = false;
    }

    public final void sendPieceData(byte[] buffer, String segId, long sn,
                       int level, boolean reverse, PieceExt ext) {
        int size = buffer.length;
        int attachments;
        // Ceiling division by the chunk size: 150000 bytes is 2 full chunks of 64000 plus 22000,
        // so 3 attachments.
        if (size % chunkSize == 0) {
            attachments = size / chunkSize;
        } else {
            attachments = size / chunkSize + 1;
        }
        if (sendPiece(new PieceMessage(sn, segId, level, size, attachments, reverse, ext))) {
            List<ByteBuffer> chunks = splitChunks(buffer);
            // In reverse mode the last chunk goes first, matching the receiver, which numbers the
            // first reverse packet as the highest.
            if (reverse) {
                chunks = CollectionsKt.asReversed(chunks);
            }
            for (ByteBuffer chunk : chunks) {
                enqueueData(chunk);
            }
            // The flag clears as soon as the chunks are queued, while they may still be sending;
            // sendPieceAbort also checks sendQueue for that reason. pieceSentTime starts the clock
            // for onPieceAck.
            onUploadComplete();
            pieceSentTime = System.currentTimeMillis();
        }
    }

    public final void enqueueData(Object data) {
        // Data is dropped when the channel is not connected. Otherwise an idle queue is kicked off
        // here, and a running chain picks up the new item.
        if (this.peerChannel.isConnected()) {
            sendQueue.offer(data);
            if (!sending) {
                flushSendQueue();
            }
        }
    }

    public final void onPieceAck(String segId, int size, int miss) {
        if (pieceSentTime != 0) {
            // The cast applies before doubling. A gap of 250 ms gives duration 500, and a
            // 1000000-byte acknowledgement then gives rate 2000. A non-positive gap leaves
            // pieceRate unchanged, but the start time is still cleared.
            int duration = (int)(lastPieceReceived - pieceSentTime) * 2;
            if (duration > 0) {
                pieceRate = size / duration;
            }
            pieceSentTime = 0;
        }
        if (miss > 0) {
            Logger2.warn("peer " + remotePeerId + " miss " + miss);
        }
        if (bufferedBytes > 0) {
            P2pScheduler listener = msgListener;
            if (listener != null) {
                listener.onDataChannelPieceAck(this, segId, size, pieceRate);
            }
        }
    }

    /**
     * A negative sn sends the request without a level. While a download runs, the request is
     * queued and true is returned without sending.
     */
    public final boolean sendRequest(String segId, long sn, int level,
                        boolean urgent, boolean reverse) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event", "REQUEST");
        json.put("sn", sn);
        if (segId != null) {
            json.put("seg_id", segId);
        }
        if (sn >= 0) {
            json.put("level", level);
        }
        json.put("urgent", urgent);
        json.put("reverse", reverse);
        if (downloading) {
            Logger2.info(remotePeerId + " add req " + sn + " in queue");
            requestQueue.offer(json);
        } else {
            // Marks the peer busy before sending, so a second request made meanwhile is queued
            // rather than sent.
            synchronized (this) {
                downloading = true;
                downloadedBytes = 0;
            }
            requestTime = System.currentTimeMillis();
            return sendJson(json);
        }
        return true;
    }

    public final void chokeIfSlow(boolean start) {
        long duration = System.currentTimeMillis() - requestTime;
        // Unless called at the start of a request, a request younger than 1000 ms is not counted
        // as slow.
        if (!start && duration < 1000) {
            Logger2.info("duration " + duration + " no need choke");
            return;
        }
        chokeCount++;
        // Only the fourth slow request chokes the peer; later calls keep counting but do not set
        // the flag again.
        if (chokeCount == 4) {
            Logger2.warn("Choke peer " + remotePeerId);
            choked = true;
        }
    }

    public final boolean sendJson(Map<String, Object> message) {
        // A message is silently dropped and false returned when the channel is not connected.
        // Debug logging leaves out the PLAYLIST and PEER_SIGNAL events.
        if (peerChannel.isConnected()) {
            if (LogConfig.isEnabled()) {
                if (!Objects.equals(message.get("event"), "PLAYLIST") && (!Objects.equals(message.get("event"), "PEER_SIGNAL"))) {
                    DataChannel dataChannel = peerChannel.getDataChannel();
                    Logger2.debug("dc bufferSize " + (dataChannel != null ? dataChannel.bufferedAmount() : 0) + " sendJSON " + message + " to " + remotePeerId);
                }
            }
            peerChannel.sendJsonMessage(message);
            return true;
        }
        return false;
    }

    /** Cuts a piece into the 64000-byte packets peers exchange; the last may be shorter. */
    public static List<ByteBuffer> splitChunks(byte[] buffer) {
        // Each chunk gets its own copy of its byte range, so later changes to the source array do
        // not reach queued chunks. An empty array yields an empty list.
        List<ByteBuffer> chunks = new ArrayList<>();
        for (int offset = 0; offset < buffer.length; offset += 64 * 1000) {
            int length = Math.min(64 * 1000, buffer.length - offset);
            chunks.add(ByteBuffer.wrap(Arrays.copyOfRange(buffer, offset, offset + length)));
        }
        return chunks;
    }
}
