/*
 * Decides where each HLS segment comes from (the local cache, other peers through a Synthesizer,
 * or plain HTTP) and keeps the per-peer bookkeeping that these decisions need. fetchSegment
 * registers the segment id with DownloadRegistry, picks a path from the estimated player buffer,
 * and then blocks in awaitSegment until onSynthesizerOutput, notifyCacheHit or the HTTP callback
 * completes that id. The data-channel callbacks keep each peer's segment index and requestCounter
 * up to date and feed pieces into the Synthesizer stored in forwardStats under SegmentKeys.of(sn,
 * level). notifyPeersChanged uses the same tables to start prefetch requests for the segments
 * after the one last fetched. A super node also rebroadcasts playlists and reacts to synthesizer
 * events by checking for new prefetches.
 */
package com.alravo.core.hls

import com.alravo.core.abs.PlaylistEntry
import com.alravo.core.dash.ErrorUtils
import com.alravo.core.dash.ExceptionFormatter
import com.alravo.core.download.DownloadRegistry
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2 as Logger
import com.alravo.core.p2p.TargetPeersFactory
import com.alravo.core.p2p.DataChannelPeer as DataChannel
import com.alravo.core.p2p.Destroyer
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pScheduler
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.PieceExt
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerExtra
import com.alravo.core.p2p.SynthesizerInfo
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.segment.HlsSegment
import com.alravo.core.segment.HttpSegmentLoader
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentKeys
import com.alravo.core.segment.SegmentState
import com.alravo.core.segment.SegmentStreamListener
import com.alravo.core.tracking.PeerEventListener
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.JsonAccessorsKt
import com.alravo.core.hls.SegmentCache as HlsPeer
import com.alravo.core.hls.SegmentIndex as BitsetManager
import com.alravo.core.hls.RefCounter as SegmentCounter
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject

@Suppress("UNCHECKED_CAST")
class HlsScheduler : P2pScheduler, SynthesizerListener {
    /**
     * Set to true only by findPlaylistPeer when it adopts a newer playlist from a peer.
     */
    var playlistReady = false
    /**
     * The latest playlist known per URL. It is written by broadcastPlaylist and findPlaylistPeer.
     */
    val playlists: HashMap<String, PlaylistEntry> = HashMap()
    /**
     * Per level and sn, counts how many peers announced a segment that this node does not hold
     * yet. It is incremented in onDataChannelHave and addPeer and released on lost, not-found and
     * peer removal. A non-empty map is what lets prefetch and P2P loading start.
     */
    @JvmField
    val requestCounter = SegmentCounter()
    /**
     * This node's own segment index. BitsetManager.hasSegment on it decides whether peers'
     * announcements are counted and whether prefetch skips an sn.
     */
    @JvmField
    val bitsetManager: BitsetManager
    /**
     * Upper sn bound for prefetch on a non-super node, copied from PeerEventListener in the
     * constructor. It stays -1 on a super node.
     */
    var prefetchLimitSn = -1L
    /**
     * Read by notifyPeersChanged, which lets a non-super node skip prefetch while lastUpdateTime
     * is within 30 of this sn. notifyAllPeers also reads it for the prefetch hint it sends to
     * peers.
     */
    @JvmField
    var lastPrefetchSn = -1L
    /**
     * Maps sn to segment id for segments put into the cache by onSynthesizerOutput. It lets
     * onDataChannelRequest resolve requests that carry no id. The key is the sn alone, without the
     * level.
     */
    @JvmField
    val snToSegId = ConcurrentHashMap<Long, String>()
    /**
     * Start sn that a non-super node uses for prefetch once lastUpdateTime has reached
     * prefetchLimitSn.
     */
    var fallbackPrefetchSn = 0L

    /**
     * Both node kinds start prefetch one sn after the last fetched segment (downloadCount 1).
     * pendingCount caps the scan loop in notifyPeersChanged: 2 iterations on a super node, 150
     * otherwise.
     */
    constructor(config: P2pConfig, listener: P2pStatisticsListener?, isSuperNode: Boolean, cacheDir: File?) : super(config, listener, isSuperNode, cacheDir) {
        bitsetManager = BitsetManager(isSuperNode, null)
        if (isSuperNode) {
            downloadCount = 1
            pendingCount = 2
        } else {
            downloadCount = 1
            pendingCount = 150
            prefetchLimitSn = PeerEventListener.prefetchEndSn
            fallbackPrefetchSn = PeerEventListener.prefetchRestartSn
        }
    }

    override fun getStreamingType(): StreamingType {
        return StreamingType.HLS
    }

    /**
     * Installs a SegmentObserver bound to this scheduler on the shared cache.
     */
    override fun setup() {
        cache.observer = SegmentObserver(this)
    }

    /**
     * Only logs. The peer's index and requestCounter are left unchanged here, unlike in
     * onDataChannelPieceNotFound.
     */
    override fun onDataChannelDownloadError(peer: DataChannel, segId: String?, sn: Long, level: Int) {
        Logger.error("datachannel download error $sn from ${peer.remotePeerId}")
    }

    /**
     * Handles a peer's announcement. It records the segment in that peer's index, counts it if
     * this node lacks it, and offers the peer to a running Synthesizer for the same key.
     */
    override fun onDataChannelHave(
        peer: DataChannel, sn: Long, segId: String, level: Int,
        size: Int, reverse: Boolean, complete: Boolean, currLostSN: Long
    ) {
        val scPeer = peer as HlsPeer
        val remote = peer.remotePeerId
        if (LogConfig.isEnabled()) {
            Logger.debug("dc $remote have $sn level $level complete $complete size $size currLostSN $currLostSN")
        }
        // The reverse flag takes priority: reverse=true with complete=true still yields
        // PARTIAL_REVERSE. COMPLETE is used only for a forward, complete announcement.
        val state = if (reverse) SegmentState.PARTIAL_REVERSE else
            if (complete) SegmentState.COMPLETE else SegmentState.PARTIAL_FORWARD
        scPeer.addSegment(sn, level, segId, state, size)

        // On a super node, currLostSN acts as a watermark stored in the peer's lastActiveTime.
        // Each time it rises, entries below it are removed from the peer's index at this level.
        // For example, currLostSN 120 drops sn 100 to 119.
        if (isSuperNode && currLostSN > peer.lastActiveTime) {
            // keep only the segments the peer has not lost yet
            scPeer.segmentIndex?.getLevelMap(level)?.keys?.retainAll {
                it >= currLostSN
            }
            peer.lastActiveTime = currLostSN
        }
        // Segments this node already holds are never counted, so requestCounter only reflects
        // segments still worth fetching.
        if (!BitsetManager.hasSegment(bitsetManager, sn, level)) {
            val segMap = requestCounter.getOrCreateMap(level)
            if (!segMap.containsKey(sn)) {
                segMap[sn] = 1
            } else {
                // The first announcement stores 1 and each later one adds 1. A null value for an
                // existing key leaves the count unchanged.
                segMap[sn]?.let { segMap.put(sn, it + 1) }
            }
        }

        if (peer.isAvailable()) {
            // The lookup and the notification run under the scheduler lock, so the Synthesizer
            // cannot be replaced between them. An aborted Synthesizer is not given new peers.
            synchronized(this) {
                val name = SegmentKeys.of(sn, level)
                val syn = forwardStats[name] as Synthesizer?
                if (syn != null && !syn.aborted) {
                    notifySynthesizer(syn, peer, segId, sn, level, size, state)
                }
            }
            if (isSuperNode) {
                // On a super node, a new announcement can make a prefetch possible, so the
                // prefetch check runs again right away.
                notifyPeersChanged(null)
            }
        }
    }

    /**
     * Releases the count only when the peer's index actually held the segment, so a repeated lost
     * message for the same sn and level does not release it twice.
     */
    override fun onDataChannelLost(peer: DataChannel, sn: Long, segId: String?, level: Int) {
        val remote = peer.remotePeerId
        if (LogConfig.isEnabled()) {
            Logger.debug("dc $remote lost $sn")
        }
        val scPeer = peer as HlsPeer
        if (HlsPeer.hasSegment(scPeer, sn, level)) {
            scPeer.removeSegment(sn, level)
            requestCounter.release(sn, level)
        }
    }

    /**
     * A piece is used only if a Synthesizer exists for its key. Otherwise it is dropped. After a
     * piece is used, peers are told this node now has a partial copy in the piece's direction.
     */
    override fun onDataChannelPiece(peer: DataChannel, msg: PieceMessage) {
        if (LogConfig.isEnabled()) {
            Logger.debug("receive piece ${msg.sn} from ${peer.remotePeerId} size ${msg.size} source: ${msg.ext?.from} incompletes: ${msg.ext?.incompletes} hash ${msg.ext?.hash}")
        }

        val key = SegmentKeys.of(msg.sn, msg.level)
        val hasKey = synchronized(forwardStats) {
            forwardStats.items.containsKey(key)
        }
        if (hasKey) {
            (forwardStats.get(key) as Synthesizer?)?.onPiece(peer, msg)
            notifyAllPeers(
                msg.sn, msg.segId, msg.level, msg.size,
                if (msg.reverse) SegmentState.PARTIAL_REVERSE else SegmentState.PARTIAL_FORWARD
            )
        }
    }

    /**
     * Detaches the cancelling peer from the upload side (reverseStats listener) and from the
     * download side (forwardStats Synthesizer) for that key. Any exception is logged, not thrown.
     */
    override fun onDataChannelPieceCancel(peer: DataChannel, segId: String?, sn: Long, level: Int) {
        try {
            val key = SegmentKeys.of(sn, level)
            val listener = reverseStats[key] as SegmentStreamListener?
            listener?.removeStreamListener(peer.remotePeerId)
            val destroyer: Destroyer? = synchronized(forwardStats) {
                forwardStats.items[key]
            }
            (destroyer as Synthesizer?)?.removeStreamListener(peer.remotePeerId)
        } catch (e: Exception) {
            Logger.warn(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e))
        }
    }

    /**
     * The peer advertised a segment it cannot serve. It is removed from that peer's index and from
     * requestCounter, and the peer is passed to chokeIfSlow.
     */
    override fun onDataChannelPieceNotFound(peer: DataChannel, segId: String?, sn: Long, level: Int) {
        Logger.info("piece %d not found", sn)
        val name = SegmentKeys.of(sn, level)
        val scPeer = peer as HlsPeer

        scPeer.removeSegment(sn, level)
        requestCounter.release(sn, level)
        peer.chokeIfSlow(true)

        val hasKey = synchronized(forwardStats) {
            forwardStats.items.containsKey(name)
        }
        if (hasKey) {
            // The peer is removed from the Synthesizer only if the Synthesizer is not destroyed
            // and the peer is one of its active sources, so other sources keep going.
            val syn = forwardStats.get(name) as Synthesizer?
            if (syn != null && !syn.destroyed && syn.isActivePeer(peer)) {
                syn.removePeer(peer, false)
            }
        }
    }

    /**
     * Answers a peer's request. The sn parameter carries the segment id and pieceId carries the
     * sequence number. It tries, in order: a cached copy at the same level, a reverseStats
     * listener (forward requests only), and a Synthesizer that has made progress. If none applies,
     * it replies not-found.
     */
    override fun onDataChannelRequest(peer: DataChannel, sn: String?, pieceId: Long, level: Int, isMetadataRequest: Boolean, reverse: Boolean) {
        if (LogConfig.isEnabled()) {
            Logger.debug("onDataChannelRequest $pieceId from ${peer.remotePeerId}")
        }
        // Requests without an id fall back to the id recorded by onSynthesizerOutput for this sn.
        val segId = sn ?: snToSegId[pieceId]

        val seg = segId?.let {
            cache.get(it)
        }

        val name = SegmentKeys.of(pieceId, level)
        val listener = reverseStats[name] as SegmentStreamListener?
        val syn = forwardStats[name] as Synthesizer?
        val hasStats = syn?.let {
            (it.firstPieceTime > 0 || it.rangeRequested) && it.segmentInfo.attachments > 0
        } ?: false

        // A super node does not serve expired cached segments. They fall through to the other
        // branches as if they were not cached.
        val expiredSeg = if (isSuperNode && seg != null && seg.isExpired()) {
            Logger.warn("onDataChannelRequest seg $segId is expired for ${System.currentTimeMillis() - seg.timestamp}")
            null
        } else {
            seg
        }

        if (expiredSeg != null && expiredSeg.level == level) {
            Logger.info("found seg $level-$pieceId from bufMgr, fromDisk ${expiredSeg.fromDisk} hash ${expiredSeg.hash}")
            // The source tag records where the bytes came from. An existing ext.from of "x"
            // becomes "x-native_Cache" or "x-native_Disk". A value of 2500 characters or more is
            // kept as it is, so the tag cannot grow without limit as segments are passed on.
            var source = if (expiredSeg.fromDisk) "native_Disk" else "native_Cache"
            expiredSeg.ext?.from?.let {
                var s = it
                if (s.length < 2500) {
                    s = "$s-$source"
                }
                source = s
            }
            // If the cached entry has no buffer, nothing is sent and the request gets no reply
            // from this branch.
            expiredSeg.buffer?.let {
                peer.sendPieceData(it, expiredSeg.segId, expiredSeg.sn, expiredSeg.level, reverse, PieceExt(source, 2, expiredSeg.hash))
            }
        } else if (!reverse && listener != null) {
            // Locked on the listener so that its pieceMessage and chunks stay consistent while the
            // new stream listener is attached. The listener is attached only if sending the header
            // succeeded.
            synchronized(listener) {
                Logger.info("peer request $pieceId wait from builder, sent ${listener.chunks.size}")
                if (peer.sendPiece(listener.pieceMessage)) {
                    listener.addStreamListener(false, HlsStreamListener(peer, pieceId, level, listener.pieceMessage))
                }
            }
        } else if (!hasStats || syn == null) {
            // Before replying not-found, the sn is removed from this node's own index at this
            // level and from snToSegId.
            bitsetManager.getLevelMap(level).remove(pieceId)
            snToSegId.remove(pieceId)
            peer.sendPieceNotFound(segId, pieceId, level)
        } else {
            // The header for the requested direction comes from the Synthesizer. Later pieces
            // reach the peer through the HlsStreamListener, which is registered only if the header
            // was sent.
            val segInfo = syn.buildSegmentInfo(reverse)
            if (peer.sendPiece(segInfo)) {
                syn.addStreamListener(reverse, HlsStreamListener(peer, pieceId, level, segInfo))
            }
        }
    }

    /**
     * The Synthesizer is dropped only for the segment being fetched or earlier ones (sn <=
     * lastUpdateTime). Aborted prefetches for later segments stay in forwardStats.
     */
    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        Logger.error("syn abort with partial buffer")
        if (pieceMsg.sn <= lastUpdateTime) {
            forwardStats.remove(SegmentKeys.of(pieceMsg.sn, pieceMsg.level))
        }
        if (isSuperNode) {
            notifyPeersChanged(null)
        }
    }

    /**
     * The Synthesizer is always removed. HTTP fallback runs only when the failed segment is the
     * one fetchSegment is waiting for, so that wait can still complete. Failed prefetches are
     * simply forgotten.
     */
    override fun onSynthesizerError(pieceMsg: PieceMessage, fallbackSegment: SegmentBase?) {
        forwardStats.remove(SegmentKeys.of(pieceMsg.sn, pieceMsg.level))
        fallbackSegment?.let {
            Logger.error("onSynthesizerError sn ${it.sn}")
            if (currentSegment?.segId == it.segId) {
                loadSegmentByHttp(it)
            }
        }
        if (isSuperNode) {
            notifyPeersChanged(null)
        }
    }

    /**
     * Receives a finished segment from a Synthesizer. It completes the waiting fetch, updates
     * statistics, caches the segment and removes the Synthesizer.
     */
    override fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerInfo) {
        val speed = info.speed
        val listLength = info.time

        val http = info.http
        val p2p = info.p2p

        // retryCount goes up whenever any bytes came over HTTP and goes down by one, not below 0,
        // when all bytes came over P2P.
        if (http > 0) {
            retryCount++
        } else {
            if (retryCount > 0) {
                retryCount--
            }
        }
        val sn = segment.sn
        val level = segment.level
        val segId = segment.segId

        Logger.info("onSynthesizerOutput sn $sn http $http p2p $p2p time $listLength")

        // Throws a NullPointerException if the output has no buffer. This happens before the
        // registry is completed or the segment is cached.
        segment.buffer!!
        segment.contentType = HlsSegment.CONTENT_TYPE
        // Wakes the fetchSegment call blocked in awaitSegment for this segment id, if there is
        // one.
        DownloadRegistry.complete(segId, segment)
        // Download statistics count only segments this node did not already hold. HTTP bytes are
        // always recorded.
        if (!BitsetManager.hasSegment(bitsetManager, sn, level)) {
            recordDownload(p2p, speed)
        }
        recordHttpDownload(http)


        // The segment is cached only once per id, under lock. snToSegId is filled at the same time
        // so later id-less requests can be served.
        if (!cache.contains(segId)) {
            snToSegId[sn] = segId
            synchronized(lock) {
                if (LogConfig.isEnabled()) {
                    Logger.debug("segment manager add seg $segId")
                }
                cache.put(segId, segment)
            }
        }
        forwardStats.remove(SegmentKeys.of(sn, level))
        if (isSuperNode) {
            notifyPeersChanged(null)
        }
    }

    /**
     * Only a super node pushes playlists. Each peer is sent a PLAYLIST event unless it was already
     * sent this seq or a newer one. The peer's entry is updated before sending, so duplicates are
     * suppressed even if the send fails.
     */
    fun broadcastPlaylist(url: String, data: String, seq: Long) {
        if (!isSuperNode) {
            return
        }

        if (!PeerEventListener.skipPlaylistBroadcast) {
            Logger.info("broadcast playlist seq $seq")
            val peers = ArrayList(this.peers.peerMap.values)
            for (peer in peers) {
                val playlist = peer.playlists[url]
                if (playlist != null && playlist.seq >= seq) {
                    continue
                }
                val event: MutableMap<String, Any> = LinkedHashMap()
                event["event"] = "PLAYLIST"
                event["url"] = url
                event["data"] = data
                event["seq"] = seq
                peer.playlists[url] = PlaylistEntry(seq, data)
                peer.sendJson(event)
            }
        }
        // The local copy is updated even when broadcasting is switched off.
        playlists[url] = PlaylistEntry(seq, data)
    }

    /**
     * Throws a NullPointerException on a null segment. Missing headers are replaced by an empty
     * map. The result is delivered to HttpLoadCallback together with the segment's sn, level and
     * id.
     */
    fun loadSegmentByHttp(segment: SegmentBase?) {
        segment!!
        val segId = segment.segId
        val sn = segment.sn
        val level = segment.level
        val headers = segment.headers

        HttpSegmentLoader.load(
                segment, headers ?: LinkedHashMap(),
                HttpLoadCallback(segment, this, sn, level, segId),
                config.okHttpClient, enabled, null
        )
    }

    /**
     * Blocking entry point for one segment. It must register with DownloadRegistry before any path
     * can complete the id, then it blocks up to config.downloadTimeout. It returns null on timeout
     * or when the same segment is already being fetched.
     */
    override fun fetchSegment(segment: SegmentBase): SegmentBase? {
        segment as HlsSegment
        startTime = System.currentTimeMillis()
        val segId = segment.segId
        val sn = segment.sn
        val level = segment.level
        val deferred = DownloadRegistry.register(segId)

        val playerBufferedDuration = queryBufferedDuration()
        var bufferTime: Long = 0

        // Prefers the player's reported buffer. Otherwise it uses BufferedPredictor. For example,
        // a predicted 6000 ms with 2000 ms elapsed gives 4000 + 1500 = 5500. A negative remainder
        // resets the predictor and gives 0.
        if (playerBufferedDuration > 0) {
            bufferTime = playerBufferedDuration
        } else {
            val bufferedPredictor = BufferedPredictor.getInstance()
            val time = System.currentTimeMillis() - bufferedPredictor.startTime
            bufferTime = bufferedPredictor.bufferTime - time
            if (bufferTime < 0) {
                Logger.info("BufferedPredictor reset")
                bufferedPredictor.startTime = System.currentTimeMillis()
                bufferedPredictor.bufferTime = 0
                bufferTime = 0
            } else {
                bufferTime += 1500
            }
        }

        Logger.info("load segment bufferTime: $bufferTime playerBufferedDuration: $playerBufferedDuration")

        // lastUpdateTime is set before the duplicate check, so even a rejected duplicate moves the
        // prefetch start point.
        lastUpdateTime = segment.sn
        // A second call for the segment that is already in flight returns at once with null. It
        // does not wait on the shared registry entry.
        if (segment.segId == currentSegment?.segId) {
            Logger.error("duplicateRequest $lastUpdateTime")
            return null
        }

        unusedBytes.incrementAndGet()
        currentSegment = segment

        // lastCheckTime is the low-buffer threshold: the expected HTTP load time plus 1500 ms. It
        // is reused below and in loadWithPeers.
        lastCheckTime = PeerEventListener.httpLoadTime + 1500
        val fullSegmentDuration = PeerEventListener.httpLoadTime
        val key = SegmentKeys.of(sn, level)
        if (cache.contains(segId)) {
            notifyCacheHit(segment)
        } else {
            running = true
            // remainLoadTime is the buffer left after an HTTP download would finish. For example,
            // bufferTime 8000 with httpLoadTime 3000 gives 5000.
            var remainLoadTime = bufferTime - fullSegmentDuration
            // With prefetch-only mode or a buffer below the threshold, the segment goes to HTTP or
            // resumes an existing Synthesizer, with the time capped at 2500 ms.
            if (config.prefetchOnly || bufferTime < lastCheckTime) {
                if (remainLoadTime > 2500) remainLoadTime = 2500
                loadWithLowBuffer(
                        sn, level, segId, segment, remainLoadTime,
                        key
                )
            } else {
                // On the P2P path the budget is clamped to at most dcDownloadTimeout and at least
                // 3800 ms. The 5000 from the example above is kept when the timeout is 5000 or
                // more.
                if (remainLoadTime > config.dcDownloadTimeout) {
                    remainLoadTime = config.dcDownloadTimeout
                } else if (remainLoadTime < 3800) {
                    remainLoadTime = 3800
                }

                val hasKey = synchronized(forwardStats) {
                    forwardStats.items.containsKey(key)
                }
                if (hasKey) {//prefetch
                    Logger.info(
                            "loadWithPrefetch $level-$sn"
                                    + " remainLoadTime $remainLoadTime"
                    )
                    val syn = forwardStats[key] as Synthesizer?
                    if (syn == null) {
                        loadWithPrefetchCheck(
                                sn, level, segId, segment, remainLoadTime, key
                        )
                    } else {
                        var targetPeers = TargetPeers(null, null)
                        // A prefetch Synthesizer created for a different id under the same key is
                        // discarded and loading restarts from scratch.
                        if (syn.segId != null && syn.segId != segId) {
                            Logger.error("syn segId ${syn.segId} not match $segId")
                            forwardStats.remove(key)
                            loadWithPrefetchCheck(
                                sn, level, segId, segment,
                                remainLoadTime, key
                            )
                        } else if (!syn.canFinishInTime(remainLoadTime)) {
                            Logger.info("syn prefetch timeout at $sn")
                            targetPeers.`prefetchTimeout` = true

                            // A Synthesizer that already has both directions cannot take another
                            // peer, so the low-buffer path handles it.
                            if (syn.hasBothPeers()) {
                                Logger.error("syn is full")
                                loadWithLowBuffer(
                                    sn, level, segId, segment,
                                    remainLoadTime, key
                                )
                            } else {
                                var peers = this.peers.peerList()
                                Collections.sort(peers)
                                var fullPeers =
                                    HlsPeerPicker.filterPeers(peers, SegmentState.COMPLETE, sn, level, segId) as MutableList<DataChannel>
                                val forwardPartialPeers =
                                    HlsPeerPicker.filterPeers(peers, SegmentState.PARTIAL_FORWARD, sn, level, segId)
                                val reversePartialPeers =
                                    HlsPeerPicker.filterPeers(peers, SegmentState.PARTIAL_REVERSE, sn, level, segId)

                                var found: Boolean
                                // With a reverse source already present, the missing forward one
                                // can come from a complete peer or a forward-partial peer. The
                                // next branch mirrors this for the reverse side.
                                if (syn.hasReversePeer()) {
                                    fullPeers.addAll(forwardPartialPeers)
                                    if (fullPeers.isNotEmpty()) {
                                        targetPeers.`forwardPeer` = fullPeers.first()
                                        found = true
                                    } else {
                                        found = false
                                    }
                                } else if (syn.hasForwardPeer()) {
                                    fullPeers.addAll(reversePartialPeers)
                                    if (fullPeers.isNotEmpty()) {
                                        targetPeers.`reversePeer` = fullPeers.first()
                                        found = true
                                    } else {
                                        found = false
                                    }
                                } else if (fullPeers.isNotEmpty()) {
                                    // With no active source, a non-negative forwardOffset means
                                    // forward data already exists, so a complete peer is added
                                    // from the reverse end.
                                    if (syn.forwardOffset >= 0) {
                                        targetPeers.`reversePeer` = fullPeers.first()
                                    } else {
                                        targetPeers.`forwardPeer` = fullPeers.first()
                                    }
                                    found = true
                                } else {
                                    // Reached only when no complete peer exists. The factory then
                                    // chooses from the partial peers alone.
                                    targetPeers = TargetPeersFactory.fromSources(
                                        fullPeers, forwardPartialPeers,
                                        reversePartialPeers
                                    )
                                    found = !targetPeers.isEmpty()
                                }
                                // Without a new source, HTTP is used unless hybrid mode is on and
                                // time remains above the threshold. In that case loadWithPeers
                                // keeps the Synthesizer running without a new peer.
                                if (!found && (!PeerEventListener.hybridEnabled
                                                || remainLoadTime <= lastCheckTime)
                                ) {
                                    loadWithLowBuffer(
                                        sn, level, segId, segment,
                                        remainLoadTime, key
                                    )
                                } else {
                                    loadWithPeers(
                                        sn, level, segId, segment,
                                        targetPeers, remainLoadTime, key
                                    )
                                }
                            }
                        } else {
                            // The prefetch is on track. loadWithPeers is called with empty targets
                            // only to attach the segment and refresh the timeout.
                            Logger.info("prefetch $sn wait for remain")
                            loadWithPeers(
                                sn, level, segId, segment,
                                targetPeers, remainLoadTime, key
                            )
                        }
                    }
                } else {//no prefetch
                    loadWithPrefetchCheck(
                            sn, level, segId, segment, remainLoadTime, key
                    )
                }
            }
        }
        // Every branch above completes the registry asynchronously. This wait is what turns them
        // into a blocking result.
        val segResult = deferred.awaitSegment(config.downloadTimeout.toLong())
        if (segResult != null) {
            Logger.info("load segment ret sn $sn size ${segResult.bufLength}")
        } else {
            Logger.error("load segment $sn ret is null")
        }
        // Cleared after every attempt, including timeouts, so the next call is not treated as a
        // duplicate.
        currentSegment = null
        running = false

        // Segments completed without a content type get the HLS default.
        if (segResult != null && segResult.contentType == "") {
            segResult.contentType = HlsSegment.CONTENT_TYPE
        }
        return segResult
    }

    /**
     * Starts prefetch requests for the segments after lastUpdateTime, at
     * PeerEventListener.prefetchLevel, without exceeding the allowed number of active peer
     * downloads. It is synchronized with loadWithPeers so the two do not create Synthesizers for
     * the same key at once.
     */
    @Synchronized
    override fun notifyPeersChanged(allPeers: Map<String, *>?) {
        val level = PeerEventListener.prefetchLevel
        if (peerCount() == 0) return

        // A non-super node does not prefetch while fetchSegment is loading, so peers stay free for
        // the urgent segment.
        if (running && !isSuperNode) {
            Logger.info("loading urgently, skip prefetch")
            return
        }
        if (lastUpdateTime == 0L) return
        if (requestCounter.getOrCreateMap(level).size == 0) return
        // Throttle: a non-super node skips prefetch while the last fetched sn is at most 30 past
        // lastPrefetchSn.
        if (!isSuperNode && lastPrefetchSn > 0 && lastUpdateTime - lastPrefetchSn <= 30) return

        if (LogConfig.isEnabled()) {
            Logger.debug("-------check peers--------")
        }
        var peers = this.peers.peerList()
        Collections.sort(peers)
        if (peers.isEmpty()) return

        // The budget is the number of new requests this pass may make. A non-super node allows 3
        // minus the peers already in use; for example, 1 active peer leaves 2. A super node keeps
        // 2 but stops once 4 peers are in use.
        var remain = if (isSuperNode) 2 else 3
        var used = 0
        for (syn in forwardStats.items.values) {
            used += syn.activePeers()
        }
        val requestingCount = forwardStats.items.size

        if (!isSuperNode) {
            if (used >= remain) {
                Logger.error("requestingMap size $requestingCount activePeers $used")
                return
            }
            remain -= used
        } else {
            if (used >= 4) {
                Logger.error("requestingMap size $requestingCount activePeers $used")
                return
            }
        }
        // Scanning starts right after the last fetched sn. A non-super node past its limit
        // restarts from fallbackPrefetchSn, unless the cache is full.
        var startSn = lastUpdateTime + downloadCount
        if (!isSuperNode && lastUpdateTime >= prefetchLimitSn) {
            if (cache.isFull) {
                return
            }
            startSn = fallbackPrefetchSn
        }
        var sn = if (config.prefetchOnly) startSn + 1 else startSn
        var requesting = 0
        var i = 0
        // The loop ends when the budget is spent or after pendingCount iterations. Owned segments
        // skip ahead without using an iteration.
        while (requesting < remain && i < pendingCount) {
            // A non-super node never goes past prefetchLimitSn. A super node looks at most two sn
            // ahead. For example, lastUpdateTime 100 allows only 101 and 102.
            if (!isSuperNode && (sn > prefetchLimitSn)
                    || isSuperNode && (sn > lastUpdateTime + 2)
            ) {
                break
            }
            if (BitsetManager.hasSegment(bitsetManager, sn, level)) {
                sn++
                continue
            }
            val name = SegmentKeys.of(sn, level)
            val syn = forwardStats[name] as Synthesizer?
            if (requestCounter.getOrCreateMap(level).containsKey(sn)) {
                if (syn != null) {
                    for (dcPeer in peers) {
                        val peer = dcPeer as HlsPeer
                        if (!HlsPeer.hasSegment(peer, sn, level)) continue
                        val segEntry = peer.segmentIndex?.getLevelMap(level)?.get(sn) ?: continue
                        if (notifySynthesizer(
                                syn, dcPeer, segEntry.segId, sn, level,
                                segEntry.size, segEntry.state
                            )
                        ) {
                            break
                        }
                    }
                } else {
                    var targetPeers = TargetPeers(null, null)
                    if (!isSuperNode) {
                        // A non-super node takes the first holder in sorted order. PARTIAL_REVERSE
                        // is fetched from the reverse end, COMPLETE picks a direction at random,
                        // and any other state is fetched forward.
                        for (peer in peers) {
                            val dcPeer = peer as HlsPeer
                            if (!HlsPeer.hasSegment(dcPeer, sn, level)) continue
                            val reverse = dcPeer.segmentIndex?.getLevelMap(level)
                                ?.get(sn)?.state ?: continue
                            if (when (reverse) {
                                    SegmentState.COMPLETE -> Math.random() > 0.5
                                    SegmentState.PARTIAL_REVERSE -> true
                                    else -> false
                                }
                            ) {
                                targetPeers.`reversePeer` = peer
                            } else {
                                targetPeers.`forwardPeer` = peer
                            }
                            break
                        }
                    } else {
                        targetPeers = HlsPeerPicker.selectPeers(
                            peers, sn, level, null,
                            true
                        )
                    }
                    if (!targetPeers.isEmpty()) {
                        // Prefetch Synthesizers are created with a null segment id. fetchSegment
                        // later accepts them for any id under the same key.
                        val created = Synthesizer(peerTracker, config, sn, level, null, PeerEventListener.hybridEnabled, this, null)
                        forwardStats[name] = created

                        // The index selects the direction: 0 is the forward peer and 1 is the
                        // reverse peer. Each accepted peer uses one unit of the budget before its
                        // request is sent.
                        for ((isReverse, dcPeer) in listOf(
                                targetPeers.`forwardPeer`,
                                targetPeers.`reversePeer`
                        ).withIndex()) {
                            if (dcPeer != null && requesting < remain) {
                                val peer = dcPeer as HlsPeer
                                val reverse = isReverse == 1
                                val segSize = peer.segmentIndex?.getLevelMap(level)?.get(sn)?.size
                                val success = if (reverse) {
                                    created.addReversePeer(dcPeer, segSize)
                                } else {
                                    created.addForwardPeer(dcPeer, segSize)
                                }
                                if (success) {
                                    requesting++
                                    Logger.info(
                                        "request prefetch $level-$sn from peer "
                                                + peer.remotePeerId
                                    )
                                    peer.sendRequest(null, sn, level, false, reverse)
                                }
                            }
                        }
                    }
                }
                // The peer list is read and sorted again after each announced sn, because requests
                // change peer state. An empty list ends the scan.
                peers = this.peers.peerList()
                Collections.sort(peers)
            }
            sn++
            if (peers.isEmpty()) break
            i++
        }

        // Records how many prefetch requests this pass started.
        uploadCount = requesting
    }

    /**
     * Builds the new peer's segment index from metadata.field, a map from level keys to arrays of
     * sn. A non-array value throws IllegalStateException. An element that cannot be parsed stays 0
     * after its stack trace is printed.
     */
    override fun addPeer(peer: DataChannel, metadata: JsonObject) {
        val field = JsonAccessorsKt.getObject(metadata, "field")
        val idxMap: MutableMap<Int, Array<Long>> = LinkedHashMap()
        for (key in field.keySet()) {
            val arg = field[key]
            if (arg !is JsonArray) {
                throw IllegalStateException("Not a JSON Array: $arg")
            }
            val size = arg.size()
            val lArray = Array(size) { 0L }
            for (i in 0 until size) {
                try {
                    lArray[i] = arg[i].asLong
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            idxMap[Integer.valueOf(key)] = lArray
        }

        val scPeer = peer as HlsPeer
        // The index must be set before super.addPeer runs, so the peer is registered with its
        // segments already known.
        scPeer.segmentIndex = BitsetManager(scPeer.superPeer, idxMap)

        super.addPeer(peer, field)

        // Each advertised segment this node lacks is counted in requestCounter, the same way as a
        // single announcement.
        for ((keyLevel, lArray) in idxMap) {
            for (arraySN in lArray) {
                if (!BitsetManager.hasSegment(bitsetManager, arraySN, keyLevel)) {
                    val segMap = requestCounter.getOrCreateMap(keyLevel)
                    if (!segMap.containsKey(arraySN)) {
                        segMap[arraySN] = 1
                    } else {
                        segMap[arraySN]?.let { segMap.put(arraySN, it + 1) }
                    }
                }
            }
        }
    }

    /**
     * removePeerById runs first because it looks the peer up in peerMap. Removing the map entry
     * first would skip the Synthesizer cleanup.
     */
    override fun removePeer(peer: DataChannel) {
        removePeerById(peer.remotePeerId)
        peers.peerMap.remove(peer.remotePeerId)
        notifyPeers()
        val scPeer = peer as HlsPeer
        val idx = scPeer.segmentIndex ?: return
        // Releases one count for every segment completed in the departing peer's index, which
        // balances the counts added when it announced them.
        for ((keyLevel, snList) in idx.getCompletedSegments()) {
            for (sn in snList) {
                requestCounter.release(sn, keyLevel)
            }
        }
    }

    /**
     * Detaches a peer from every Synthesizer that selected it, releasing that segment's count and
     * removing the segment from the peer's index. Unknown or non-HLS peers are ignored.
     */
    override fun removePeerById(peerIdToDelete: String) {
        val failedPeer = peers.peerMap[peerIdToDelete] as? HlsPeer ?: return
        for ((key, value) in forwardStats.items) {
            // keys are built as "level-sn"
            val parts = key.split("-").toTypedArray()
            val level = parts[0].toInt()
            val sn = parts[1].toLong()
            val syn = value as Synthesizer
            if (syn.isPeerSelected(peerIdToDelete)) {
                Logger.info("delete $peerIdToDelete in synthesizer $key")
                syn.removePeer(failedPeer, false)
                requestCounter.release(sn, level)
                failedPeer.removeSegment(sn, level)
            }
        }
    }

    /**
     * Handles a segment that HTTP must cover. A hybrid Synthesizer for the same id that already
     * has data in either direction is resumed with the segment attached, and HTTP is used only if
     * the resume fails. Otherwise any Synthesizer is marked aborted and HTTP loads the segment.
     */
    fun loadWithLowBuffer(
            sn: Long, level: Int, segId: String,
            segment: SegmentBase, remainLoadTime: Long,
            name: String
    ) {
        Logger.info("loadWithLowBuffer $level-$sn remainLoadTime $remainLoadTime prefetchOnly ${config.prefetchOnly}")

        val syn = forwardStats[name] as Synthesizer?
        if (!config.prefetchOnly && PeerEventListener.hybridEnabled
                && (syn != null && syn.segId == segId)
                && (syn.forwardOffset >= 0 || syn.reverseOffset < syn.segmentInfo.attachments)
        ) {
            Logger.info("syn has syn for $segId, terminate it")
            syn.segmentSource = segment
            if (!syn.tryResume(false, false)) {
                loadSegmentByHttp(segment)
            }
            return
        }

        Logger.info("low buffer time, http loadSegment $segId")
        syn?.aborted = true
        loadSegmentByHttp(segment)
    }

    override fun destroy() {
        super.destroy()
        Logger.info("destroy HlsScheduler")
    }

    /**
     * Sends this node's completed-segment index to the peer as metadata, together with the peer
     * count and the configured flags.
     */
    override fun requestSegment(peer: DataChannel, peersToShare: JsonArray) {
        if (LogConfig.isEnabled()) {
            Logger.debug("sendMetaData to ${peer.remotePeerId}")
        }
        (peer as HlsPeer).sendMetadata(
            bitsetManager.getCompletedSegments(), true, peerCount(),
            PeerEventListener.metadataSetting, PeerEventListener.skipPlaylistBroadcast, peersToShare
        )
    }

    /**
     * Starts or updates the Synthesizer for a segment being fetched and assigns the given forward
     * and reverse peers. Target peers that are already downloading are ignored.
     */
    @Synchronized
    fun loadWithPeers(
        sn: Long, level: Int, segId: String, segment: SegmentBase,
        peers: TargetPeers, remainLoadTime: Long, name: String
    ) {
        if (peers.`forwardPeer`?.downloading ?: false) {
            peers.`forwardPeer` = null
        }
        if (peers.`reversePeer`?.downloading ?: false) {
            peers.`reversePeer` = null
        }

        val forwardPeer = peers.`forwardPeer`
        val reversePeer = peers.`reversePeer`

        var syn = forwardStats[name] as Synthesizer?

        val fetchTimeout = PeerEventListener.httpLoadTime

        val specifiedSegment = SynthesizerExtra(segment, fetchTimeout)
        // Without a Synthesizer and without usable peers, the segment goes straight to HTTP. An
        // existing Synthesizer is given the segment and the HTTP load time as its timeout.
        if (syn == null) {
            if (peers.isEmpty()) {
                loadSegmentByHttp(segment)
                return
            }
            syn = Synthesizer(
                peerTracker, config, sn, level, segId,
                PeerEventListener.hybridEnabled, this, specifiedSegment
            )
            forwardStats[name] = syn
        } else {
            syn.segmentSource = segment
            syn.`timeoutMillis` = fetchTimeout
        }

        // After a prefetch timeout with no new peers and a budget below the threshold, the
        // Synthesizer's timeout is set to 0 at once.
        if (peers.prefetchTimeout && remainLoadTime < lastCheckTime && peers.isEmpty()
        ) {
            syn.setTimeout(0, false)
            return
        }

        // Peers are added only if more than 700 ms remain. A peer gets a request only if the
        // Synthesizer accepted it.
        if (remainLoadTime > 700) {
            if (forwardPeer != null && syn.addForwardPeer(forwardPeer, null)) {
                forwardPeer.sendRequest(segId, sn, level, true, false)
            }
            if (reversePeer != null && syn.addReversePeer(reversePeer, null)) {
                reversePeer.sendRequest(segId, sn, level, true, true)
            }
        }
        // A Synthesizer left with no peers gets a zero timeout. Otherwise it gets the remaining
        // budget.
        syn.setTimeout(if (syn.noPeers()) 0 else remainLoadTime, true)
    }

    fun loadWithPrefetchCheck(
            sn: Long, level: Int, segId: String,
            segment: SegmentBase, remainLoadTime: Long,
            name: String
    ) {
        Logger.info("loadWithNoPrefetch $level-$sn loadTimeout $remainLoadTime")
        var targetPeers = TargetPeers(null, null)
        // P2P is tried only when checkPeers passes and at least one peer announced this sn at this
        // level. Otherwise the segment goes to HTTP.
        if (checkPeers() && requestCounter.getOrCreateMap(level).containsKey(sn)) {//p2p
            val peers = this.peers.peerList()
            Collections.sort(peers)
            targetPeers = HlsPeerPicker.selectPeers(
                    peers, sn, level, segId,
                    false
            )
        }
        if (targetPeers.isEmpty()) {
            loadSegmentByHttp(segment)
        } else {
            loadWithPeers(
                    sn, level, segId, segment, targetPeers,
                    remainLoadTime, name
            )
        }
    }

    /**
     * Completes the fetch from the cache on the executor thread, after a 100 ms pause. The
     * registry is completed even when the cached buffer is missing, so the waiting fetch returns
     * the segment without cached bytes instead of timing out.
     */
    fun notifyCacheHit(segment: SegmentBase) {
        val segId = segment.segId
        Logger.info("hit cache $segId")
        executor.execute {
            val bufInfo = cache.get(segId)
            if (bufInfo != null && bufInfo.buffer != null) {
                segment.hash = bufInfo.hash
                segment.buffer =
                    bufInfo.buffer
            } else {
                Logger.error("loadSegmentFromCache buffer is null")
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            DownloadRegistry.complete(segId, segment)
        }
    }

    /**
     * Announces a segment state to connected peers. Nothing is sent when have-broadcasts are
     * disabled or when bitsetManager.matches reports this state for the sn and level.
     */
    fun notifyAllPeers(
            sn: Long, segId: String, level: Int, size: Int,
            state: SegmentState
    ) {
        if (PeerEventListener.skipHaveBroadcast) return
        if (LogConfig.isEnabled()) {
            Logger.debug("notifyAllPeers $sn level $level state $state")
        }
        if (!bitsetManager.matches(sn, level, null, state)) {
            val stateStr = "$sn-$level-$state"
            // complete is true only for COMPLETE. A lastPrefetch hint is sent only by a super
            // node, only for complete segments, and only when lastPrefetchSn is positive.
            // Otherwise -1 is sent.
            val complete = state != SegmentState.PARTIAL_REVERSE && state == SegmentState.COMPLETE
            var lastPrefetch = lastPrefetchSn
            if (lastPrefetch <= 0 || !complete
                    || !isSuperNode
            ) {
                lastPrefetch = -1
            }

            val synthesizer = forwardStats.get(SegmentKeys.of(sn, level)) as Synthesizer?
            val peers = ArrayList(this.peers.peerMap.values)
            for (peer in peers) {
                val dcPeer = peer as HlsPeer
                // Peers currently serving this segment to our Synthesizer are skipped, as are
                // peers already sent this exact sn-level-state or already holding it complete or
                // in the same state.
                if (synthesizer != null && synthesizer.isActivePeer(peer)) continue

                if (peer.connected && !peer.listeners.contains(stateStr)) {
                    val seg = dcPeer.segmentIndex?.getLevelMap(level)?.get(sn)
                    if (seg != null && (seg.state == SegmentState.COMPLETE || seg.state == state)) {
                        continue
                    }
                    peer.sendHave(
                        sn, segId, level, state == SegmentState.PARTIAL_REVERSE,
                        complete, size, lastPrefetch
                    )
                    peer.listeners.add(stateStr)
                    // A super node limits each peer's list of sent announcements to 20 by removing
                    // entries from the front of the set, so old announcements may be sent again
                    // later.
                    if (isSuperNode && peer.listeners.size > 20) {
                        var lostCount = peer.listeners.size - 20
                        val listSet = peer.listeners
                        while (lostCount
                                > 0
                        ) {
                            listSet.remove(listSet.first())
                            lostCount--
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Adopts a peer's playlist for the URL if its seq is 1 or 2 above the current one. For
         * example, current seq 50 accepts 51 or 52. The first matching peer is used. A null
         * playlist throws a NullPointerException.
         */
        @JvmStatic
        fun findPlaylistPeer(
            hlsManager: HlsScheduler,
            url: String, playlist: PlaylistEntry?
        ): PlaylistEntry? {
            val currSeq = playlist!!.seq
            var pl: PlaylistEntry? = null
            val peers = ArrayList(hlsManager.peers.peerMap.values)
            for (peer in peers) {
                val other = peer.playlists[url]
                if (other != null && other.seq > currSeq && other.seq <= currSeq + 2) {
                    pl = other
                    break
                }
            }
            if (pl != null) {
                hlsManager.playlists[url] = pl
                hlsManager.playlistReady = true
            }
            return pl
        }
    }
}
