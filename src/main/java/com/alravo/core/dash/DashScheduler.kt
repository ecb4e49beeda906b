/*
 * Loads DASH segments for a player from the local cache, from peers over data channels, or over
 * HTTP, and prefetches upcoming segments from peers. fetchSegment registers the segment id with
 * DownloadRegistry, picks a load path from the remaining buffer time, and then blocks until that
 * id is completed or the download timeout ends. Synthesizers stored in forwardStats under their
 * segment id are shared by fetchSegment, the prefetch planner notifyPeersChanged and the piece
 * callbacks. onSynthesizerOutput completes the registry entry, caches the segment and drops the
 * synthesizer. Each peer's announced segment states, together with requestCounter and
 * segStateIndex, decide which peers are asked for which segments.
 */
package com.alravo.core.dash

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alravo.core.abs.mpd.manifest.ManifestSegment
import com.alravo.core.download.DownloadRegistry
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.Destroyer
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pScheduler
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.TargetPeersFactory
import com.alravo.core.p2p.PieceExt
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerExtra
import com.alravo.core.p2p.SynthesizerInfo
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.segment.DashSegment
import com.alravo.core.segment.HttpSegmentLoader
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentState
import com.alravo.core.segment.SegmentStreamListener
import com.alravo.core.tracking.PeerEventListener
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.JsonAccessorsKt
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * Also the SynthesizerListener for every Synthesizer it creates: it passes itself to each one, so
 * their results, errors and aborts come back through the onSynthesizer callbacks below.
 */
class DashScheduler(
    config: P2pConfig,
    statsListener: P2pStatisticsListener?,
    forLive: Boolean,
    cacheDir: File?
) : P2pScheduler(config, statsListener, forLive, cacheDir), SynthesizerListener {
    /**
     * Segment lists keyed by adaptation set index. notifyPeersChanged reads the list at
     * PeerEventListener.adaptationSetIndex and does nothing while this is null.
     */
    var adaptationSets: Map<Int, List<ManifestSegment>>? = null
    /**
     * counts[segId] goes up by one for each have message or metadata entry naming a segment that
     * has no local state in segStateIndex. It goes down through release when a peer loses the
     * segment, reports it not found, or is removed. Prefetch and loadWithoutPrefetch use peers
     * only for ids present here.
     */
    @JvmField
    val requestCounter = SegmentRefCounter()
    /**
     * Local segment states. Ids that hold any state here are not counted in requestCounter and are
     * skipped by the prefetch loop, and notifyAllPeers sends nothing for a state already recorded
     * here.
     */
    @JvmField
    val segStateIndex: SegmentStateMap = SegmentStateMap(forLive, null)
    /**
     * Id of the segment most recently passed to fetchSegment. Unlike currentSegment it is not
     * cleared when the fetch returns, so notifyPeersChanged can still find the playback position
     * in the segment list afterwards.
     */
    private var currentSegId: String = ""

    init {
        // pendingCount caps how many upcoming segments one prefetch pass counts (2 for live, 150
        // otherwise). downloadCount is how many segments after the current one the pass skips.
        if (forLive) {
            pendingCount = 2
            downloadCount = 1
        } else {
            pendingCount = 150
            downloadCount = 1
        }
    }

    /**
     * Installs the DASH cache observer, which is built around this scheduler.
     */
    override fun setup() {
        cache.observer = DashCacheObserver(this)
    }

    /**
     * Records the state a peer announces for segId. incomplete takes priority, so incomplete=true
     * with random=true still gives PARTIAL_REVERSE. random alone gives COMPLETE, and neither flag
     * gives PARTIAL_FORWARD.
     */
    override fun onDataChannelHave(
        peer: DataChannelPeer,
        position: Long,
        segId: String,
        duration: Int,
        trackType: Int,
        incomplete: Boolean,
        random: Boolean,
        videoDuration: Long,
    ) {
        val dcPeer = peer as DashPeer
        val id = peer.remotePeerId
        if (LogConfig.isDebug()) {
            Logger2.debug("dc $id have $segId")
        }
        val state = if (incomplete) {
            SegmentState.PARTIAL_REVERSE
        } else if (random) {
            SegmentState.COMPLETE
        } else {
            SegmentState.PARTIAL_FORWARD
        }
        dcPeer.putState(segId, state)
        // The first announcement of an id sets its count to 1 and each later one adds 1, including
        // a repeat from the same peer. Segments already in the local index are not counted.
        if (!segStateIndex.hasState(segId, SegmentState.ANY)) {
            if (!requestCounter.counts.containsKey(segId)) {
                requestCounter.counts[segId] = 1
            } else {
                requestCounter.counts[segId] = requestCounter.counts[segId]!! + 1
            }
        }
        if (peer.isAvailable()) {
            // Locks the same monitor as the @Synchronized notifyPeersChanged. A synthesizer
            // already running for this id, unless it was aborted, is told that this peer now holds
            // the segment in the given state.
            synchronized(this) {
                val stats = forwardStats.get(segId) as Synthesizer?
                if (stats != null && !stats.aborted) {
                    P2pScheduler.notifySynthesizer(stats, peer, segId, -1, 0, trackType, state)
                }
            }
            // A super node starts a prefetch pass at once. The key peerId-segId maps to trackType,
            // and notifyPeersChanged reads that value as the syncIndex when it adds this peer for
            // this segment.
            if (isSuperNode) {
                notifyPeersChanged(
                    mapOf(
                        "${peer.remotePeerId}-${segId}" to trackType
                    )
                )
            }
        }
    }

    override fun onDataChannelLost(
        peer: DataChannelPeer,
        position: Long,
        info: String?,
        trackType: Int,
    ) {
        // Clears the state and releases the count only when a state was recorded for this peer and
        // id, so losses of unknown segments never lower requestCounter.
        val dashPeer = peer as DashPeer
        val id = peer.remotePeerId
        if (LogConfig.isDebug()) {
            Logger2.debug("dc $id lost $info")
        }
        if (info != null && hasSegmentState(dashPeer, info, SegmentState.ANY)) {
            dashPeer.removeState(info)
            requestCounter.release(info)
        }
    }

    /**
     * Only logged. The synthesizer that sent the request is not told here.
     */
    override fun onDataChannelDownloadError(
        peer: DataChannelPeer,
        reqId: String?,
        index: Long,
        begin: Int,
    ) {
        Logger2.warn("datachannel download error $reqId from ${peer.remotePeerId}")
    }

    /**
     * Used when no prefetch synthesizer can be reused. Peers are considered only if checkPeers()
     * passes and some peer has announced segId. Otherwise the empty TargetPeers sends the load
     * straight to HTTP.
     */
    fun loadWithoutPrefetch(segId: String, storageBuilder: SegmentBase, loadTime: Long) {
        Logger2.info("loadWithNoPrefetch $segId loadTimeout $loadTime")
        val candidateNodes = if (!checkPeers() || !requestCounter.counts.containsKey(
                segId
            )
        ) {
            TargetPeers(null, null)
        } else {
            val array = peers.peerList()
            Collections.sort(array)
            // Passes false as the last argument, while the super node prefetch path passes true.
            DashPeerPicker.selectPeers(array, segId, false)
        }

        if (candidateNodes.isEmpty()) {
            loadSegmentHttp(storageBuilder)
        } else {
            loadWithPeers(segId, storageBuilder, candidateNodes, loadTime)
        }
    }

    /**
     * Decide how to load the next segment based on the player buffer
     */
    override fun fetchSegment(segment: SegmentBase): SegmentBase? {
        // Runs on the caller's thread and blocks until the registry entry for this id completes.
        // The order is: register the id, estimate the buffer, serve from cache or start a peer or
        // HTTP load, then wait.
        val seg = segment as DashSegment
        unusedBytes.incrementAndGet()
        startTime = System.currentTimeMillis()

        val segId = segment.segId
        // Registered before any load path starts, because the cache-hit path and
        // onSynthesizerOutput complete DownloadRegistry with this same id.
        val segLoader = DownloadRegistry.register(segId)

        // Uses the player's buffered duration when it is positive. Otherwise it asks
        // BufferedPredictor for the remaining time: bufferTime 6000 with 2000 ms elapsed gives
        // 4000 + 1500 = 5500. If the remainder is negative, the predictor is reset and bufferTime
        // stays 0.
        val playerBufferedDuration = queryBufferedDuration()
        var bufferTime = 0L
        if(playerBufferedDuration > 0L){
            bufferTime = playerBufferedDuration
        }else{
            val predictor = BufferedPredictor.getInstance()
            val passedTime = System.currentTimeMillis() - predictor.startTime
            val remainBufTime = predictor.bufferTime - passedTime
            if(remainBufTime < 0){
                Logger2.info("BufferedPredictor reset")
                predictor.startTime = System.currentTimeMillis()
                predictor.bufferTime = 0
            }else{
                bufferTime = remainBufTime + 1500
            }
        }

        Logger2.info("load segment bufferTime: $bufferTime playerBufferedDuration: $playerBufferedDuration")
        // Worked out before currentSegment is overwritten. Because currentSegment is cleared when
        // each fetch returns, this is true only when it still refers to this id at entry, and such
        // a request goes to the low-buffer path.
        val sameSegment = segment.segId == currentSegment?.segId

        currentSegment = segment
        currentSegId = segId
        // Low-buffer threshold: the HTTP load time plus a 1500 ms margin. For example,
        // httpLoadTime 2000 gives 3500, so a bufferTime of 3000 goes to loadWithLowBuffer.
        lastCheckTime = PeerEventListener.httpLoadTime + 1500

        if (cache.contains(segId)) {
            notifyCacheHit(segment)
        } else {
            running = true
            // Buffer left after reserving the HTTP load time. It can be negative, and the
            // low-buffer path caps it at 2500.
            val timeoutTime = bufferTime - PeerEventListener.httpLoadTime

            if (bufferTime < lastCheckTime || sameSegment) {
                loadWithLowBuffer(
                    segId,
                    segment,
                    if (timeoutTime > 2500) 2500 else timeoutTime
                )
            } else {
                // Limits the peer time budget to the range from 3800 to config.dcDownloadTimeout,
                // and the upper bound is checked first. For example, bufferTime 9000 minus
                // httpLoadTime 2000 gives 7000, which becomes 6000 when dcDownloadTimeout is 6000.
                val predictLoadTime = when {
                    timeoutTime > config.dcDownloadTimeout -> config.dcDownloadTimeout
                    timeoutTime < 3800 -> 3800
                    else -> timeoutTime
                }
                // True when a synthesizer, such as one started by prefetch, already exists for
                // this id. The get below runs outside this lock, so the entry may be gone by then,
                // and that case falls back to loadWithoutPrefetch.
                val requesting = synchronized(forwardStats) {
                    forwardStats.items.containsKey(segId)
                }
                if (requesting) {
                    Logger2.info("loadWithPrefetch $segId remainLoadTime $predictLoadTime")
                    val builder: Synthesizer? = forwardStats.get(segId) as Synthesizer?
                    if (builder == null) {
                        loadWithoutPrefetch(
                            segId, segment, predictLoadTime
                        )
                    } else {
                        var targetPeers = TargetPeers(null, null)
                        // A synthesizer stored under this id but built for another segment is
                        // dropped, and loading starts over.
                        if (builder.segId != null && builder.segId != segId) {
                            Logger2.warn("syn segId ${builder.segId} not match $segId")
                            forwardStats.remove(segment.segId)
                            loadWithoutPrefetch(segId, segment, predictLoadTime)
                        } else {
                            // When the existing synthesizer cannot finish within the budget,
                            // prefetchTimeout is set. loadWithPeers then ends the synthesizer's
                            // wait at once if no new peer can be added.
                            if (!builder.canFinishInTime(predictLoadTime)) {
                                Logger2.info("syn prefetch timeout at $segId")
                                targetPeers.prefetchTimeout = true
                                //if syn full and prefetch timeout, go to low buffer
                                if (builder.hasBothPeers()) {
                                    Logger2.warn("syn is full")
                                    loadWithLowBuffer(segId, segment, predictLoadTime)
                                } else {
                                    val array = peers.peerList()
                                    Collections.sort(array)
                                    // Peers are split by their announced state for this id.
                                    // forwardNodes is cast to a mutable list and extended in place
                                    // below, so complete peers always come before partial ones.
                                    val forwardNodes = DashPeerPicker.filterPeers(
                                        array,
                                        SegmentState.COMPLETE,
                                        segId
                                    )
                                    val forwardKMNodes = forwardNodes as MutableList<DataChannelPeer>
                                    val forwardCKNodes = DashPeerPicker.filterPeers(
                                        array,
                                        SegmentState.PARTIAL_FORWARD,
                                        segId
                                    )
                                    val reverseNodes = DashPeerPicker.filterPeers(
                                        array,
                                        SegmentState.PARTIAL_REVERSE,
                                        segId
                                    )

                                    var hasCandidates = true
                                    // The synthesizer already has a reverse peer, so only a
                                    // forward peer is sought: complete peers first, then
                                    // PARTIAL_FORWARD peers.
                                    if (builder.hasReversePeer()) { //load forward only
                                        forwardKMNodes.addAll(forwardCKNodes)
                                        if (forwardKMNodes.isNotEmpty()) {
                                            targetPeers.forwardPeer = forwardKMNodes.first()
                                        } else {
                                            hasCandidates = false
                                        }
                                    } else if (!builder.hasForwardPeer()) {
                                        if(forwardKMNodes.isNotEmpty()){
                                            if(builder.forwardOffset >= 0) {
                                                targetPeers.reversePeer = forwardKMNodes.first()
                                            }else {
                                                targetPeers.forwardPeer = forwardKMNodes.first()
                                            }
                                        }else{
                                            targetPeers = TargetPeersFactory.fromSources(
                                                forwardKMNodes,
                                                forwardCKNodes,
                                                reverseNodes
                                            )
                                            hasCandidates = !targetPeers.isEmpty()
                                        }
                                    } else {                                //load reverse only
                                        forwardKMNodes.addAll(reverseNodes)
                                        if (forwardKMNodes.isNotEmpty()) {
                                            targetPeers.reversePeer =
                                                forwardKMNodes.first()
                                        } else {
                                            hasCandidates = false
                                        }
                                    }
                                    // With no candidate, peers are still kept when hybrid mode is
                                    // on and the budget exceeds the low-buffer threshold.
                                    // loadWithPeers then sees prefetchTimeout with empty targets
                                    // and sets the synthesizer's timeout to 0.
                                    if (hasCandidates || (PeerEventListener.hybridEnabled && predictLoadTime > lastCheckTime)) {
                                        loadWithPeers(segId, segment, targetPeers, predictLoadTime)
                                    } else {
                                        loadWithLowBuffer(segId, segment, predictLoadTime)
                                    }
                                }
                            } else {
                                // The running prefetch can finish in time. The empty TargetPeers
                                // only refreshes its source and timeout inside loadWithPeers.
                                Logger2.info("prefetch $segId wait for remain")
                                loadWithPeers(segId, segment, targetPeers, predictLoadTime)
                            }
                        }
                    }
                } else {
                    loadWithoutPrefetch(segId, segment, predictLoadTime)
                }
            }
        }
        // Waits at most config.downloadTimeout for the registry entry. A null result is logged and
        // returned unchanged.
        val buffer = segLoader.awaitSegment(config.downloadTimeout.toLong())
        if (buffer != null) {
            Logger2.info("load segment ret segId ${segId} size ${buffer.bufLength}")
        }else{
            Logger2.warn("load segment $segId ret is null")
        }

        // Clearing this stops a later onSynthesizerError for this id from starting an HTTP reload,
        // because that callback checks currentSegment.
        currentSegment = null

        running = false

        // An empty content type is replaced with the DASH default. With a null buffer the
        // comparison is false, so nothing happens.
        if (buffer?.contentType == "") {
            buffer.contentType = DashSegment.defaultContentType
        }
        return buffer
    }

    /**
     * In hybrid mode, a synthesizer for this id that has advanced either offset (the log calls
     * this a partial buffer) gets the segment source and is resumed. Only a failed resume falls
     * back to HTTP. In every other case, any synthesizer for the id is marked aborted and the
     * segment loads over HTTP.
     */
    private fun loadWithLowBuffer(segId: String, segment: SegmentBase, remainLoadTime: Long) {
        Logger2.info("loadWithLowBuffer $segId remainLoadTime $remainLoadTime")
        val builder: Synthesizer? =
            synchronized(forwardStats) { forwardStats.items[segId] as Synthesizer? }
        if (PeerEventListener.hybridEnabled && builder != null && segId == builder.segId && (builder.forwardOffset >= 0 || builder.reverseOffset < builder.segmentInfo.attachments)) {
            Logger2.info("syn has partial buffer for $segId, terminate it")
            builder.segmentSource = segment
            val resumed = builder.tryResume(false, false)
            if (!resumed) {
                loadSegmentHttp(segment)
            }
            return
        }

        Logger2.info("low buffer time, http loadSegment $segId")
        builder?.aborted = true

        //fallback to HTTP
        loadSegmentHttp(segment)
    }

    fun loadSegmentHttp(segment: SegmentBase) {
        val segId = segment.segId
        // Missing headers become an empty map. The callback carries this scheduler and the segment
        // id.
        val headers = segment.headers ?: mutableMapOf()

        HttpSegmentLoader.load(
            segment,
            headers,
            DashSegmentLoaderCallback(segment, this, segId),
            config.okHttpClient,
            enabled,
            null
        )
    }

    /**
     * Load the segment from the target peers through a synthesizer, or over HTTP when none is usable
     */
    private fun loadWithPeers(
        segId: String,
        segmentSource: SegmentBase,
        targetPeers: TargetPeers,
        remainLoadTime: Long
    ) {
        // Peers already busy downloading are dropped first, so none is sent a second request. This
        // can leave targetPeers empty.
        targetPeers.forwardPeer?.let {
            if(it.downloading){
                targetPeers.forwardPeer = null
            }
        }
        targetPeers.reversePeer?.let {
            if(it.downloading){
                targetPeers.reversePeer = null
            }
        }

        val forwardPeer = targetPeers.forwardPeer
        val reversePeer = targetPeers.reversePeer

        // An existing synthesizer is reused with the new source and timeout. A new one is created
        // only when a usable peer remains, and otherwise the segment goes straight to HTTP.
        val synthesizer = synchronized(forwardStats) {
            forwardStats.items[segId] as Synthesizer?
        }
        val timeoutMillis = PeerEventListener.httpLoadTime
        val extra = SynthesizerExtra(segmentSource, timeoutMillis)

        val builder = if (synthesizer == null) {
            if (targetPeers.isEmpty()) {
                loadSegmentHttp(segmentSource)
                return
            }
            val builder = Synthesizer(
                peerTracker,
                config,
                -1,
                0,
                segId,
                PeerEventListener.hybridEnabled,
                this,
                extra
            )
            // Stored before any request is sent, because onDataChannelPiece drops pieces whose id
            // has no entry in forwardStats.
            forwardStats.set(segId, builder)
            builder
        } else {
            synthesizer.segmentSource = segmentSource
            synthesizer.timeoutMillis = timeoutMillis
            synthesizer
        }

        // Prefetch timed out and no usable peer was left, so the wait ends at once with
        // setTimeout(0, false).
        if (targetPeers.prefetchTimeout && targetPeers.isEmpty()) {
            builder.setTimeout(0, false)
            return
        }

        // Requests are sent only when more than 700 ms remain, and only to peers the synthesizer
        // accepts. The last argument of sendRequest is false for the forward peer and true for the
        // reverse peer.
        if (remainLoadTime > 700) {
            if (forwardPeer != null && builder.addForwardPeer(forwardPeer, null)) {
                forwardPeer.sendRequest(segId, -1, 0, true, false)
            }

            if (reversePeer != null && builder.addReversePeer(reversePeer, null)) {
                reversePeer.sendRequest(segId, -1, 0, true, true)
            }
        }
        // A synthesizer without peers gets a timeout of 0. Otherwise it gets the whole remaining
        // budget.
        val totalTimeout = if (builder.noPeers()) 0L else remainLoadTime
        builder.setTimeout(totalTimeout, true)
    }

    /**
     * Serves a peer's request for a segment in this order: cached bytes (a super node skips
     * expired entries), an upload stream in reverseStats when the request is not the last one, a
     * synthesizer that has started and has attachments, and otherwise a not-found reply.
     */
    override fun onDataChannelRequest(
        peer: DataChannelPeer,
        id: String?,
        index: Long,
        begin: Int,
        forward: Boolean,
        last: Boolean,
    ) {
        if (id == null) {
            Logger2.error("onDataChannelRequest segId is null")
            return
        }
        if (LogConfig.isDebug()) {
            Logger2.debug("onDataChannelRequest $index from ${peer.remotePeerId}")
        }
        val reverseStats = this.reverseStats.get(id) as SegmentStreamListener?
        var buffer = cache.get(id)
        val builder = forwardStats.get(id) as Synthesizer?
        val available = builder != null && (builder.firstPieceTime > 0 || builder.rangeRequested)
                && builder.segmentInfo.attachments > 0

        if (isSuperNode && buffer != null && buffer.isExpired) {
            Logger2.error("onDataChannelRequest seg $id is expired for ${System.currentTimeMillis() - buffer.timestamp}")
            buffer = null
        }

        if (buffer != null) {
            Logger2.info("found seg $id from bufMgr, hash ${buffer.hash}")
            var source = "Cache"
            // The -Cache suffix is added only while the origin label is under 2500 characters, so
            // relaying cannot grow the label past that length plus the suffix.
            buffer.ext?.let { segExt ->
                source =
                    if (segExt.from.length < 2500) segExt.from + "-Cache" else segExt.from
            }
            buffer.buffer?.let {
                peer.sendPieceData(
                    it,
                    buffer.segId,
                    -1,
                    0,
                    last,
                    PieceExt(source, 2, buffer.hash)
                )
                // The whole cached buffer goes out as one piece message, with index -1, offset 0
                // and the cached hash.
                return
            }
        } else if (!last && reverseStats != null) {
            synchronized(reverseStats) {
                Logger2.info("peer request $id wait from builder, sent ${reverseStats.chunks.size}")
                // The peer is subscribed to further stream output only if the current piece
                // message was sent.
                if (peer.sendPiece(reverseStats.pieceMessage))
                    reverseStats.addStreamListener(
                        false, DashStreamListener(peer, reverseStats.pieceMessage)
                    )
            }
        } else if (available && builder != null) {
            val msg = builder.buildSegmentInfo(last)
            // Sends the synthesizer's segment info built for this request, then subscribes the
            // peer to further output if the send succeeded.
            if (peer.sendPiece(msg))
                builder.addStreamListener(last, DashStreamListener(peer, msg))
        } else {
            // Clears the local state for this id so it is no longer reported, then tells the peer
            // the segment is not found.
            segStateIndex.states.remove(id)
            peer.sendPieceNotFound(id, -1, 0)
        }
    }

    override fun onDataChannelPiece(peer: DataChannelPeer, msg: PieceMessage) {
        if (LogConfig.isDebug()) {
            Logger2.debug("receive piece ${msg.segId} from ${peer.remotePeerId} size ${msg.size} source: ${msg.ext?.from} incompletes: ${msg.ext?.incompletes} hash ${msg.ext?.hash}")
        }
        val containedSegId: Boolean
        synchronized(forwardStats) {
            containedSegId = forwardStats.items.containsKey(msg.segId)
        }
        // Pieces for ids with no synthesizer are dropped. Otherwise the piece goes to the
        // synthesizer and a have message is broadcast: PARTIAL_REVERSE for reverse pieces and
        // PARTIAL_FORWARD otherwise.
        if (containedSegId) {
            val builder = forwardStats.get(msg.segId) as Synthesizer?
            builder?.onPiece(peer, msg)
            notifyAllPeers(
                msg.segId,
                msg.size,
                if (msg.reverse) {
                    SegmentState.PARTIAL_REVERSE
                } else {
                    SegmentState.PARTIAL_FORWARD
                }
            )
        }
    }

    override fun onDataChannelPieceCancel(
        peer: DataChannelPeer,
        reqId: String?,
        index: Long,
        begin: Int,
    ) {
        // Unsubscribes the cancelling peer from both the upload stream and the synthesizer for
        // this id. Any exception is only logged.
        try {
            reqId?.let {
                val streamListener = synchronized(reverseStats) {
                    reverseStats.items[reqId] as SegmentStreamListener?
                }
                streamListener?.removeStreamListener(peer.remotePeerId)
                val builder = forwardStats.get(reqId) as Synthesizer?
                builder?.removeStreamListener(peer.remotePeerId)
            }
        } catch (e: Exception) {
            Logger2.error(
                e.stackTraceToString()
            )
        }
    }

    override fun onDataChannelPieceNotFound(peer: DataChannelPeer, id: String?, index: Long, begin: Int) {
        if (id == null) {
            return
        }
        Logger2.info("piece %d not found", index)
        var reqContainsId: Boolean
        synchronized(forwardStats) {
            reqContainsId = forwardStats.items.containsKey(id)
        }
        if (reqContainsId) {
            // The peer is removed only from a live synthesizer where it is active. In every case
            // its state for the id is cleared, the count is released, and chokeIfSlow(true) is
            // called on it.
            val stats = forwardStats.get(id) as Synthesizer?
            if(stats != null && !stats.destroyed && stats.isActivePeer(peer)) {
                stats.removePeer(peer, false)
            }
        }
        (peer as DashPeer).removeState(id)
        requestCounter.release(id)
        peer.chokeIfSlow(true)
    }

    /**
     * Sends a have message for segId to connected peers. Each peer gets it at most once per
     * segId-state pair, tracked through its listeners set. Peers skipped: the broadcast is off,
     * local index already holds the state, the peer feeds this segment's synthesizer, or the peer
     * is known to be COMPLETE or in the same state.
     */
    fun notifyAllPeers(segId: String, pieceSize: Int, state: SegmentState) {
        if (PeerEventListener.skipHaveBroadcast) {
            return
        }
        if(LogConfig.isDebug()) {
            Logger2.debug("notifyAllPeers $segId state $state")
        }
        if (segStateIndex.hasState(segId, state)) {
            return
        }
        val listenerId = "${segId}-${state}"
        // This works out to state == COMPLETE, which is sent as the complete flag.
        val complete = state != SegmentState.PARTIAL_REVERSE && state == SegmentState.COMPLETE
        val stats: Synthesizer?
        synchronized(forwardStats) {
            stats = forwardStats.items[segId] as Synthesizer?
        }
        // Iterates over a copy, so peers added or removed during the loop do not affect it.
        for (peer in ArrayList(peers.peerMap.values)) {
            val remotePeer = peer as DataChannelPeer
            val dashPeer = peer as DashPeer
            //dont send have to syn peers
            if (stats?.isActivePeer(peer) == true) {
                continue
            }
            if (!peer.connected) {
                continue
            }
            if (peer.listeners.contains(listenerId)) {
                continue
            }
            val stateStore = dashPeer.stateStore
            if (stateStore != null) {
                val localState = stateStore.states[segId]
                if (localState == SegmentState.COMPLETE
                    || localState == state
                ) {
                    continue
                }
            }

            remotePeer.sendHave(-1, segId, 0, state == SegmentState.PARTIAL_REVERSE, complete, pieceSize, -1)
            remotePeer.listeners.add(listenerId)
            //keep at most 20 entries
            if(isSuperNode){
                val listeners = remotePeer.listeners
                while (listeners.size > 20) {
                    listeners.remove(listeners.first())
                }
            }
        }
    }

    /**
     * Called when a synthesizer finishes a segment. retryCount rises when any HTTP bytes were used
     * and otherwise falls toward 0, never below. The segment then completes the registry entry, is
     * cached if absent, and is removed from forwardStats.
     */
    override fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerInfo) {
        val datachannelRecv = info.speed
        val durationInSec = info.time
        val totalHttp = info.http
        val totalP2P = info.p2p

        if (totalHttp > 0) {
            retryCount++
        } else {
            if (retryCount > 0) {
                retryCount--
            }
        }

        val reqId = segment.segId

        Logger2.info("onSynthesizerOutput segId ${reqId} http ${totalHttp} p2p ${totalP2P} time ${durationInSec}")

        segment.contentType = DashSegment.defaultContentType

        DownloadRegistry.complete(reqId, segment)

        // Peer download statistics are recorded only for ids with no local state. HTTP bytes are
        // always recorded.
        if (!segStateIndex.hasState(reqId, SegmentState.ANY)) {
            recordDownload(
                totalP2P,
                datachannelRecv
            )
        }

        recordHttpDownload(totalHttp)

        if (!cache.contains(reqId)) {
            synchronized(lock) {
                if (LogConfig.isDebug()) {
                    Logger2.debug("segment manager add seg ${reqId}")
                }
                cache.put(
                    reqId,
                    segment
                )
            }
        }

        // Removed only after caching, so a request arriving in between is still answered from the
        // cache or the synthesizer.
        forwardStats.remove(reqId)

        if (isSuperNode) {
            notifyPeersChanged(null)
        }
    }

    override fun onSynthesizerError(
        pieceMsg: PieceMessage,
        segmentSource: SegmentBase?
    ) {
        // The synthesizer is always dropped, but only the segment currently being fetched is
        // reloaded over HTTP. A failed prefetch is simply discarded.
        forwardStats.remove(pieceMsg.segId)
        segmentSource?.let {
            Logger2.warn("onSynthesizerError segId ${it.segId}")
            if(currentSegment?.segId == it.segId){
                loadSegmentHttp(it)
            }
        }
    }

    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        Logger2.warn("syn abort with partial buffer")
        forwardStats.remove(pieceMsg.segId)
        if (isSuperNode) {
            notifyPeersChanged(null)
        }
    }

    override fun getStreamingType(): StreamingType {
        return StreamingType.DASH
    }

    /**
     * removePeerById runs first because it looks the peer up in peers.peerMap, which the next line
     * clears. Afterwards the counts for the peer's announced ids are released, but only for ids up
     * to a cumulative key length of 60000 characters.
     */
    override fun removePeer(peer: DataChannelPeer) {
        removePeerById(peer.remotePeerId)
        peers.peerMap.remove(peer.remotePeerId)
        notifyPeers()
        val map: SegmentStateMap? = (peer as DashPeer).stateStore
        if (map != null) {
            val segmentIds: MutableSet<String> = HashSet()
            val ksEnum: Enumeration<String> = map.states.keys()
            var keysLength = 0
            while (ksEnum.hasMoreElements()) {
                val segId: String = ksEnum.nextElement()
                segmentIds.add(segId)
                keysLength += segId.length
                if (keysLength > 60000) {
                    break
                }
            }
            for (segId in segmentIds) {
                requestCounter.release(segId)
            }
        }
    }

    /**
     * For every synthesizer that selected this peer, removes the peer, releases the count for that
     * segment and clears the peer's state for it. Peers that are not DashPeer instances are
     * ignored.
     */
    override fun removePeerById(peerIdToDelete: String) {
        val peer = peers.peerMap[peerIdToDelete] as DataChannelPeer?
        val dashPeer = if (peer is DashPeer) peer else null
        if(dashPeer != null) {
            for (entry in forwardStats.items.entries) {
                val stats = entry.value as Synthesizer
                if (stats.isPeerSelected(peerIdToDelete)) {
                    Logger2.info("delete $peerIdToDelete in synthesizer ${entry.key}")
                    stats.removePeer(dashPeer, false)
                    requestCounter.release(entry.key)
                    dashPeer.removeState(entry.key as String)
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        Logger2.info("destroy DashScheduler")
    }

    private fun hasSegmentState(
        peer: DataChannelPeer, segId: String,
        state: SegmentState,
    ): Boolean {
        // Returns false when the peer has sent no metadata yet and so has no state store.
        val store = (peer as DashPeer).stateStore
        return store != null && store.hasState(segId, state)
    }

    /**
     * Prefetch planner. It finds currentSegId in the active adaptation set, skips downloadCount
     * segments, and asks peers for the next segments that peers have announced and that are not
     * held locally, within an active-peer budget. For example, current index 4 and downloadCount 1
     * start the scan at index 5.
     */
    @Synchronized
    override fun notifyPeersChanged(syncRequests: Map<String, *>?) {
        if(adaptationSets == null){
            return
        }
        if (peerCount() == 0) {
            return
        }
        val segList =
            adaptationSets!![PeerEventListener.adaptationSetIndex]
                ?: return
        if (LogConfig.isDebug()) {
            Logger2.debug("-------check peers--------")
        }

        var array = peers.peerList()
        Collections.sort(array)

        if(array.isEmpty()){
            return
        }

        var tempIndex = segList.indexOfFirst { it.segId == currentSegId }
        if(tempIndex < 0) {
            return
        }

        tempIndex += downloadCount
        // A start index equal to the list size gives an empty sublist, which returns on the next
        // check.
        if (tempIndex > segList.size) {
            return
        }
        val subSegList = segList.subList(tempIndex, segList.size)

        if(subSegList.isEmpty()){
            return
        }

        //targetActivePeers
        var maxActivePeers = if (isSuperNode) 2 else 3
        val requestingPeers = forwardStats.items.size

        //dispatchedActivePeers
        var currentDispatchedActivePeers = 0

        for (targetPeers in forwardStats.items.values) {
            currentDispatchedActivePeers += (targetPeers as Destroyer).activePeers()
        }

        if (isSuperNode) {
            if (currentDispatchedActivePeers >= 4) {
                Logger2.warn("requestingMap size $requestingPeers activePeers $currentDispatchedActivePeers")
                return
            }
        } else {
            if (currentDispatchedActivePeers >= maxActivePeers) {
                Logger2.warn("requestingMap size $requestingPeers activePeers $currentDispatchedActivePeers")
                return
            } else {
                maxActivePeers -= currentDispatchedActivePeers
            }
        }

        val firstAvailable = subSegList.first()

        var localActivePeers = 0

        var segE: ManifestSegment?
        var pieces = 0
        var workingIndex = 0
        // Runs until the budget is spent, pendingCount segments are counted, or the list ends.
        // Locally held segments are skipped without counting. Unannounced segments, or ones
        // already in forwardStats, count toward pendingCount but get no request.
        while (localActivePeers < maxActivePeers && pieces < pendingCount) {
            if (workingIndex >= subSegList.size) {
                break
            }
            segE = subSegList[workingIndex]
            val segId = segE.segId!!

            if (segStateIndex.hasState(
                    segId,
                    SegmentState.ANY
                )
            ) {
                workingIndex++
                continue
            }

            if (!requestCounter.counts.containsKey(segId)
                || forwardStats.items.containsKey(segId)) {
                pieces++
                workingIndex++
                if(array.isEmpty()){
                    break
                }
                continue
            }

            var candidateNodes = TargetPeers(null, null)

            // A non-super node takes only the first sorted peer that has the segment. For a
            // COMPLETE peer, a coin flip picks reverse or forward. PARTIAL_REVERSE means reverse,
            // and any other state means forward.
            if(!isSuperNode){
                for (peer in array) {
                    val dashPeer = peer as DashPeer
                    val store = dashPeer.stateStore
                    if (store == null
                        || !store.hasState(segId, SegmentState.ANY)
                    ) {
                        continue
                    }
                    val remoteState = store.states[segId]
                        ?: continue
                    if (
                        if (remoteState == SegmentState.COMPLETE) {
                            Math.random() > 0.5
                        } else {
                            remoteState == SegmentState.PARTIAL_REVERSE
                        }
                    ) {
                        candidateNodes.reversePeer = dashPeer
                        break
                    }
                    candidateNodes.forwardPeer = dashPeer
                    break
                }
            }else{
                // A super node lets DashPeerPicker choose, which may fill both directions.
                candidateNodes = DashPeerPicker.selectPeers(array, segId, true)
            }

            //only add when either forwardPeer or reversePeer available
            if(!candidateNodes.isEmpty()) {
                val synthesizer = Synthesizer(
                    peerTracker,
                    config,
                    -1,
                    0,
                    segId,
                    PeerEventListener.hybridEnabled,
                    this,
                    null
                )

                // Stored before requests go out, so pieces that arrive early find their
                // synthesizer.
                forwardStats.set(segId, synthesizer)

                var index = 0
                // Position 0 is the forward peer and position 1 the reverse peer. The syncIndex
                // comes from syncRequests under peerId-segId when a have message triggered this
                // pass.
                for (peer in listOf(candidateNodes.forwardPeer, candidateNodes.reversePeer)) {
                    val reverse = index++ == 1
                    if (peer != null && localActivePeers < maxActivePeers) {
                        val syncIndex = syncRequests?.get("${peer.remotePeerId}-${segId}") as Int?
                        if (if (reverse) synthesizer.addReversePeer(
                                peer,
                                syncIndex
                            ) else synthesizer.addForwardPeer(peer, syncIndex)
                        ) {
                            localActivePeers++
                            Logger2.info("request prefetch segId ${segId} from peer ${peer.remotePeerId}")
                            peer.sendRequest(segId, -1, 0, false, reverse)
                        }
                    }
                }
                //peers changed, update array
                array = peers.peerList()
                Collections.sort(array)
            }
            pieces++
            workingIndex++
            if(array.isEmpty()){
                break
            }
        }

        // Records how many peer requests this pass sent.
        uploadCount = localActivePeers
    }

    /**
     * The metadata array field lists the ids the peer holds. They become its state store before
     * super.addPeer runs, and each one not held locally adds 1 to requestCounter, as a have
     * message does.
     */
    override fun addPeer(peer: DataChannelPeer, metadata: JsonObject) {
        val ks = JsonAccessorsKt.getArray(metadata, "field")
        val states = mutableSetOf<String>()
        for (obj in ks) {
            states.add(obj.asString)
        }
        val dashPeer = peer as DashPeer
        dashPeer.stateStore = SegmentStateMap(isSuperNode, states)
        super.addPeer(peer, metadata)

        for (segId in states) {
            if(!segStateIndex.hasState(segId, SegmentState.ANY)){
                if (!requestCounter.counts.containsKey(segId)) {
                    requestCounter.counts[segId] = 1
                } else {
                    requestCounter.counts[segId] = requestCounter.counts[segId]!! + 1
                }
            }
        }
    }

    /**
     * Completion runs on the executor, while fetchSegment waits on the registry for it.
     */
    fun notifyCacheHit(segment: SegmentBase) {
        Logger2.info("hit cache ${segment.segId}")
        executor.execute { cacheSegmentAfterDelay(this, segment) }
    }

    override fun requestSegment(peer: DataChannelPeer, peersToShare: JsonArray) {
        if (LogConfig.isDebug()) {
            Logger2.debug("sendMetaData to " + peer.remotePeerId)
        }
        // Collects local segment ids until their cumulative length passes 60000 characters, so the
        // metadata sent to the peer is bounded.
        val segmentIds: MutableSet<String> = HashSet()
        val ksEnum: Enumeration<String> = segStateIndex.states.keys()
        var keysLength = 0
        while (ksEnum.hasMoreElements()) {
            val segId: String = ksEnum.nextElement()
            segmentIds.add(segId)
            keysLength += segId.length
            if (keysLength > 60000) {
                break
            }
        }
        (peer as DashPeer).sendMetadata(
            segmentIds,
            false,
            peerCount(),
            PeerEventListener.metadataSetting,
            PeerEventListener.skipPlaylistBroadcast,
            peersToShare
        )
    }

    companion object {
        /**
         * Copies the cached bytes and hash into the requested segment, waits 100 ms, then
         * completes the registry entry. A missing entry or null cached buffer still completes it,
         * just without copied data.
         */
        private fun cacheSegmentAfterDelay(scheduler: DashScheduler, segment: SegmentBase) {
            scheduler.cache.get(segment.segId)?.let {
                if (it.buffer != null) {
                    segment.hash = it.hash
                    segment.buffer = it.buffer
                }
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            DownloadRegistry.complete(segment.segId, segment)
        }
    }
}
