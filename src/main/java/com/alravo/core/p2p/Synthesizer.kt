/*
 * Reassembles one media segment from 64000-byte packets fetched over data channels. A forward peer
 * fills packets from the first index upward, and an optional reverse peer fills them from the last
 * index downward until the two meet. Peers deliver packets through the callback that setupPeer
 * installs. onPiece first fixes the segment's size and packet count; a single-thread executor then
 * stores packets in order, streams each one to registered StreamListeners, and joins and checks
 * the whole segment once no slot is empty. Timers started by setTimeout call tryResume, which may
 * wait longer, choke the slowest peer, request the missing middle bytes over HTTP with a Range
 * header, or report an abort or error to the listener.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.DashPeer
import com.alravo.core.hls.SegmentCache
import com.alravo.core.logger.Logger2
import com.alravo.core.segment.HttpSegmentLoader
import com.alravo.core.segment.SegmentBase
import com.alravo.core.utils.FunctionTimerTask
import com.alravo.core.utils.CryptoUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import okhttp3.Call

/**
 * The listener argument must also be a P2pScheduler, since it is cast on assignment. When extra is
 * given, it supplies the HTTP source segment and the timeout that tryResume uses.
 */
class Synthesizer(val coordinator: Coordinator, val config: P2pConfig, val sessionId: Long, val groupId: Int, segId: String?, val rangeSupported: Boolean, listener: SynthesizerListener, extra: SynthesizerExtra?) :
    StreamListenerAdder, Destroyer {
    @Volatile
    var listener: P2pScheduler = listener as P2pScheduler
    /**
     * Runs on one thread, so piece storage, segment initialisation and listener registration run
     * in submission order and never overlap.
     */
    val executor = Executors.newSingleThreadExecutor()
    @JvmField
    val forwardListeners = CopyOnWriteArrayList<StreamListener>()
    @JvmField
    val reverseListeners = CopyOnWriteArrayList<StreamListener>()
    /**
     * Pieces already sent to forward listeners, in dispatch order. registerStreamListener replays
     * them to late listeners, and buildSegmentInfo counts them.
     */
    val forwardBuffers = CopyOnWriteArrayList<ByteBuffer>()
    val reverseBuffers = CopyOnWriteArrayList<ByteBuffer>()
    /**
     * Start time plus timeout, as set by setTimeout. Zero means no timeout was set, which
     * removePeer, receivePieceDataTask and tryResume each check.
     */
    var timeoutDeadline: Long = 0
    var timeoutMillis: Long = 2000
    val segId: String?
        get() {
            // An empty segId in segmentInfo stands for an unknown id and is reported as null.
            return if (segmentInfo.segId == "") {
                null
            } else {
                segmentInfo.segId
            }
        }
    @JvmField
    var segmentInfo = PieceMessage(sessionId, segId ?: "", groupId, 0, 0, false, null)
    @Volatile
    var pieceBuffers = arrayOfNulls<ByteBuffer>(0)
    /**
     * Set when the first peer is set up; it is the base for the overall speed and for the grace
     * period in canFinishInTime.
     */
    var firstDataTime: Long = 0
    var firstPieceTime: Long = 0

    /**
     * Index of the last packet stored from the forward direction; -1 means none has been stored.
     */
    @Volatile
    @JvmField
    var forwardOffset: Int = -1

    /**
     * Index of the last packet stored from the reverse direction. It is 10000 before the packet
     * count is known, then the count itself, one past the last index. Packets strictly between the
     * two offsets are the ones still missing.
     */
    @Volatile
    @JvmField
    var reverseOffset: Int = 10000
    var timeoutTask: FunctionTimerTask? = null

    /**
     * Read by the half-timeout task that setTimeout schedules.
     */
    @Volatile
    var hasPieces = false
    var httpLoader: Call? = null

    /**
     * Set once the segment is delivered or a range request begins. After that, new peers, timeouts
     * and resumes are refused.
     */
    @Volatile
    @JvmField
    var aborted = false

    @Volatile
    var destroyed = false

    @Volatile
    var forwardFinished = false

    @Volatile
    var reverseFinished = false

    @Volatile
    var forwardPeer: DataChannelPeer? = null

    @Volatile
    var reversePeer: DataChannelPeer? = null
    var segmentSource: SegmentBase? = null

    /**
     * Set under the instance lock in tryResume when the missing bytes are requested over HTTP. It
     * blocks a second request and any switch to HTTP.
     */
    @Volatile
    @JvmField
    var rangeRequested = false

    /**
     * Byte totals reported with the output; receivePieceData's last argument decides which one
     * grows.
     */
    @Volatile
    var httpBytes = 0

    @Volatile
    var p2pBytes = 0
    var timer: Timer? = Timer()
    /**
     * Set when tryResume chose to wait for the peers to finish. It stops receivePieceDataTask from
     * switching to HTTP in the meantime.
     */
    var waitingRemain = false

    init {
        if (extra != null) {
            segmentSource = extra.segment
            // The source's load time replaces the 2000 ms default used for waits and the HTTP
            // switch estimate.
            timeoutMillis = extra.httpLoadTime
        }
    }

    override fun activePeers(): Int {
        // Counts assigned peers that have not been cancelled or marked finished, so the result is
        // 0, 1 or 2.
        var activePeers = 0
        if (hasForwardPeer() && !forwardFinished) activePeers++
        if (hasReversePeer() && !reverseFinished) activePeers++
        return activePeers
    }

    override
    fun addStreamListener(reverse: Boolean, listener: StreamListener){
        // Registration runs on the executor, so the replay of collected buffers cannot interleave
        // with later dispatches.
        executor.execute {
            registerStreamListener(reverse, listener)
        }
    }
    /**
     * Builds a status copy of segmentInfo for one direction. The label says whether that direction
     * has every packet and whether one or two peers are in use. A partial status sets errorCode to
     * ext.incompletes plus one, for example 2 after one earlier incomplete.
     */
    fun buildSegmentInfo(reverse: Boolean): PieceMessage{
        val buffers = if (reverse) reverseBuffers else forwardBuffers
        val prefix = if (segmentInfo.ext != null) "${segmentInfo.ext?.from}-" else ""
        var errorCode = 0
        var error = if (buffers.size < segmentInfo.attachments) {
            errorCode = (segmentInfo.ext?.incompletes ?: 0) + 1
            prefix + if (hasBothPeers()) "native_WaitPartialDouble" else "native_WaitPartialSingle"
        } else {
            prefix + if (hasBothPeers()) "native_SynFullDouble" else "native_SynFullSingle"
        }
        // A label of 2500 characters or more falls back to the bare ext.from value, or to empty.
        if (error.length >= 2500){
            error = segmentInfo.ext?.from ?: ""
        }
        return segmentInfo.copy(
            reverse = reverse,
            ext = PieceExt(error, errorCode, segmentInfo.ext?.hash)
        )
    }
    /**
     * Installs the callback that routes this peer's packets into onPieceData. An existing callback
     * only draws a warning and is then replaced.
     */
    fun setupPeer(peer: DataChannelPeer, pieceSize: Int?){
        if (null != peer.pieceDataListener){
            Logger2.warn("${peer.remotePeerId} pieceDataCallback is exist when setupPeer")
        }
        if (firstDataTime == 0L) {
            firstDataTime = System.currentTimeMillis()
        }
        // The advertised size is taken only while the size is still unknown.
        if (null != pieceSize && segmentInfo.size == 0){
            segmentInfo.size = pieceSize
        }
        peer.pieceDataListener = { data, dataSn, pieceMsg -> onPieceData(peer, data, dataSn, pieceMsg) }
    }

    /**
     * Takes the same instance lock as the range request block in tryResume, so the two never run
     * at the same time.
     */
    @Synchronized
    override fun destroy(reason: String?) {
        Logger2.info("destroy syn ${segId ?: sessionId}, reason: $reason")
        destroyed = true
        // Cancels go out while the peers and offsets are still known.
        abortPeers(false)
        forwardPeer = null
        // Offsets return to their initial sentinels.
        forwardOffset = -1
        reversePeer = null
        reverseOffset = 10000
        abortListeners()
        forwardBuffers.clear()
        reverseBuffers.clear()
        timer?.cancel()
        timer = null
        httpLoader?.let {
            Logger2.warn("abort syn httpLoader")
            it.cancel()
        }
        httpLoader = null
    }

    fun hasBothPeers(): Boolean{
        return hasForwardPeer() && hasReversePeer()
    }

    /**
     * Snapshots both listener lists and clears them at once, so no later dispatch reaches them.
     * onAbort is delivered on the executor, after any work already queued.
     */
    fun abortListeners(){
        val listeners = ArrayList<StreamListener>()
        listeners.addAll(forwardListeners)
        listeners.addAll(reverseListeners)
        executor.execute { notifyListenersAborted(listeners, this) }
        forwardListeners.clear()
        reverseListeners.clear()
    }

    fun logParallelLoading(){
        val sn = segmentInfo.sn
        val segId = segmentInfo.segId
        val level = segmentInfo.level
        if (segId != "") {
            Logger2.info("syn parallel loading ${segId}")
        } else {
            Logger2.info("syn parallel loading ${level}-${sn}")
        }
    }

    // true when http at the coordinator's speed could not finish the remaining bytes in time
    // while the current peers would fall short by less than one packet
    fun shouldSwitchToHttp(): Boolean{
        // Loaded packets are all except the gap between the offsets. With 10 packets,
        // forwardOffset 2 and reverseOffset 7, the gap holds 4, so 6 are counted and remain is
        // size minus 384000.
        val remain = segmentInfo.size - (segmentInfo.attachments - (reverseOffset - forwardOffset - 1)) * 64000
        val deadline = timeoutDeadline
        var currSpeed = 0
        // Speeds are in bytes per millisecond, as returned by speedOf.
        for (peer in listOfNotNull(forwardPeer, reversePeer)){
            currSpeed += speedOf(peer)
        }
        val timeout = timeoutMillis
        val httpSpeed = coordinator.httpSpeed
        if (httpSpeed > 0 && currSpeed < httpSpeed) {
            val remainBytes = remain.toLong()
            if (httpSpeed * timeout < remainBytes) {
                val remainTime = timeout + deadline - System.currentTimeMillis()
                val currentHttpSpeed = coordinator.httpSpeed
                // Example: httpSpeed 100, currSpeed 50, timeout 2000, remainBytes 300000 and 1000
                // ms left. First, 100*2000 is below 300000. Then (100000-300000)/50*50 gives
                // -200000, which is under 64000, so the result is true.
                if ((remainTime * currentHttpSpeed - remainBytes) / (currentHttpSpeed - currSpeed) * currSpeed < 64000) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Average bytes per millisecond since the peer's first packet; for example, 128000 bytes over
     * 400 ms gives 320. The result is zero before any packet arrives or within the same
     * millisecond.
     */
    fun speedOf(peer: DataChannelPeer): Int{
        val lastPieceTime = peer.firstPacketTime
        if (lastPieceTime != 0L) {
            val totalLoadTime = (System.currentTimeMillis() - lastPieceTime).toInt()
            if (totalLoadTime != 0) {
                return peer.downloadedBytes / totalLoadTime
            }
        }
        return 0
    }

    override
    /**
     * Only the first listener with that peer id is cancelled in each direction.
     */
    fun removeStreamListener(peerId: String) {
        cancelStreamListener(peerId, forwardListeners)
        cancelStreamListener(peerId, reverseListeners)
    }
    
    /**
     * Matches the peer objects, whereas isPeerSelected matches remote peer ids.
     */
    fun isActivePeer(target: DataChannelPeer): Boolean{
        return target == forwardPeer || target == reversePeer
    }
    /**
     * Schedules two checks on the shared timer. One fires at half the timeout and resumes only if
     * no packet has arrived yet; the other fires at the full timeout through startTimer. The call
     * is ignored after delivery.
     */
    fun setTimeout(millis: Long, multiPeer: Boolean){
        if (aborted){
            return
        }
        Logger2.info("syn setTimeout ${millis}")
        val startTime = System.currentTimeMillis()
        timeoutDeadline = startTime + millis
        // A non-positive timeout still triggers a check after 15 ms, without waiting for the peers
        // to finish.
        if (millis <= 0){
            startTimer(15, false)
            return
        }
        try {
            timer?.schedule(FunctionTimerTask {
                // no piece has arrived within half of the timeout
                if (!hasPieces && !destroyed) {
                    Logger2.warn("syn no piece after ${System.currentTimeMillis() - startTime}ms")
                    tryResume(false, multiPeer = true)
                }
            }, millis / 2)
        }
        catch (e: Exception){
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            Logger2.warn("firstPieceTimerTask3 " + sw.toString())
        }
        startTimer(millis, multiPeer)
    }

    fun hasReversePeer(): Boolean{
        return reversePeer != null
    }

    /**
     * Sends a cancel only to a direction that has not reached its end of the segment: forward
     * below the last index, reverse above index 0. It then marks that direction finished so
     * activePeers stops counting it. keepAliveReverse leaves the reverse peer loading.
     */
    fun abortPeers(keepAliveReverse: Boolean){
        if (forwardOffset < segmentInfo.attachments - 1 && !forwardFinished) {
            forwardPeer?.sendPieceCancel(segmentInfo.sn, segmentInfo.level, segmentInfo.segId)
            forwardFinished = true
        }
        if (!keepAliveReverse && reverseOffset > 0 && !reverseFinished) {
            reversePeer?.sendPieceCancel(segmentInfo.sn, segmentInfo.level, segmentInfo.segId)
            reverseFinished = true
        }
    }
    fun hasForwardPeer(): Boolean{
        return forwardPeer != null
    }
    /**
     * Refuses the peer after delivery, when its size disagrees with the known size, or when it
     * already serves the forward direction. On success, its packets start flowing through
     * setupPeer.
     */
    fun addReversePeer(peer: DataChannelPeer, pieceSize: Int?): Boolean{
        if (aborted){
            return false
        }
        if(!checkPieceSize(pieceSize)){
            return false
        }
        if (peer == forwardPeer){
            return false
        }
        reversePeer = peer
        if (hasForwardPeer()) {
            logParallelLoading()
        }
        setupPeer(peer, pieceSize)
        return true
    }
    /**
     * Drops the packets the forward direction stored, indices 0 through forwardOffset, so they
     * count as missing again.
     */
    fun resetOffsets() {
        if (forwardOffset >= 0) {
            val end = forwardOffset
            for (i in 0 .. end) {
                pieceBuffers[i] = null
            }
        }
        forwardOffset = -1
    }
    /**
     * Mirror of addReversePeer for the forward direction.
     */
    fun addForwardPeer(peer: DataChannelPeer, pieceSize: Int?): Boolean{
        if (aborted){
            return false
        }
        if(!checkPieceSize(pieceSize)){
            return false
        }
        if (peer == reversePeer){
            return false
        }
        forwardPeer = peer
        if (hasReversePeer()) {
            logParallelLoading()
        }
        setupPeer(peer, pieceSize)
        return true
    }

    /**
     * Any peer that is not the reverse peer clears the forward slot. With notify set, that
     * direction's stored packets are discarded on the executor.
     */
    fun removePeer(peer: DataChannelPeer, notify: Boolean){
        if (peer == reversePeer){
            reversePeer = null
            if (notify){
                executor.execute { clearPendingBuffers(this) }
            }
        }
        else {
            forwardPeer = null
            if (notify){
                executor.execute { resetOffsets() }
            }
        }
        // Resumes at once when no peer is left or a timeout was set, without waiting for the peers
        // to finish.
        if (noPeers() || timeoutDeadline > 0) {
            tryResume(false, multiPeer = true)
        }
    }
    /**
     * Drops the reverse direction's packets and moves reverseOffset back to one past the last
     * index. With 10 packets and reverseOffset 7, slots 7 to 9 are cleared and reverseOffset
     * becomes 10.
     */
    fun clearPendingBuffers(synthesizer: Synthesizer) {
        if (synthesizer.reverseOffset < synthesizer.segmentInfo.attachments) {
            for (i in synthesizer.reverseOffset .. (synthesizer.segmentInfo.attachments-1)) {
                synthesizer.pieceBuffers[i] = null
            }
        }
        // Before the packet count is known, the sentinel 10000 is restored.
        synthesizer.reverseOffset = if (synthesizer.segmentInfo.attachments > 0)
            synthesizer.segmentInfo.attachments else
                10000
    }

    fun isPeerSelected(peerId: String): Boolean{
        return if(peerId == forwardPeer?.remotePeerId || peerId == reversePeer?.remotePeerId){
            true
        }else {
            false
        }
    }
    /**
     * Schedules checkTimeout once after millis, skipped if the segment is destroyed by then. The
     * task is kept so that completion can cancel it. Non-positive values schedule nothing.
     */
    fun startTimer(millis: Long, multi: Boolean){
        if (millis > 0) {
            val task = FunctionTimerTask {
                if (destroyed) return@FunctionTimerTask
                checkTimeout(this, multi)
            }
            timeoutTask = task
            try {
                timer?.schedule(task, millis)
            }
            catch (e: Exception){
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                e.printStackTrace(pw)
                Logger2.warn("startTimer " + sw.toString())
                // If scheduling fails, the check runs at once on the calling thread.
                checkTimeout(this, multi)
            }
        }
    }
    /**
     * Runs on the peer's callback thread and only queues work. Every packet except the last must
     * be exactly 64000 bytes; a wrong size reports an error and closes both peers.
     */
    fun onPieceData(peer: DataChannelPeer, piece: ByteBuffer, dataSn: Int, pieceMsg: PieceMessage) {
        if (!destroyed) {
            // dataSn counts from 1, so dataSn equal to attachments is the last packet, which may
            // be shorter.
            if (dataSn >= pieceMsg.attachments || piece.remaining() == 64000) {
                val reverse = pieceMsg.reverse
                executor.execute { receivePieceDataTask(reverse, dataSn, piece, peer) }
            }else {
                Logger2.error("${pieceMsg.level}-${pieceMsg.sn} dataSn ${dataSn} size is ${piece.remaining()}")
                notifyError(pieceMsg, segmentSource)
                for (p in listOfNotNull(forwardPeer, reversePeer)) {
                    p.sendClose(false)
                }
            }
        }
    }
    /**
     * Runs on the executor and stores one packet. If the segment is still incomplete, it may drop
     * the peers in favour of HTTP. Any exception removes the sending peer without discarding its
     * packets.
     */
    fun receivePieceDataTask(reverse: Boolean, dataSn: Int, data: ByteBuffer, target: DataChannelPeer){
                if (destroyed){
                    return
                }
                try {
                    val shouldSwitch = receivePieceData(reverse, dataSn, data, true)
                    // A switch requires that no wait for the remainder is pending, no range
                    // request exists and a timeout was set. The timer is cancelled first so no
                    // later timeout check runs.
                    if (shouldSwitch && !waitingRemain && !rangeRequested && timeoutDeadline > 0 && shouldSwitchToHttp()) {
                        Logger2.warn("should switch to http")
                        timer?.cancel()
                        timer = null
                        tryResume(false, multiPeer = false)
                    }
                } catch (e: Exception) {
                    Logger2.error(e.stackTraceToString())
                    removePeer(target, false)
                }

    }
    /**
     * origin picks the direction whose offset advances, with true meaning reverse; the last
     * argument picks which byte counter grows. The method returns true while slots remain empty
     * and false otherwise, including on errors and after delivery.
     */
    fun receivePieceData(origin: Boolean, dataSn: Int, data: ByteBuffer, reverse: Boolean): Boolean {
        val arrayIndex = dataSn - 1
        if (arrayIndex < 0 || arrayIndex >= pieceBuffers.size) {
            Logger2.error("receivePieceData dataSn ${dataSn} bufArr.size ${pieceBuffers.size}")
            notifyError(segmentInfo, segmentSource)
            return false
        }
        // A slot that is already filled is overwritten without moving offsets, dispatching or
        // counting bytes.
        if (pieceBuffers[arrayIndex] != null) {
            Logger2.warn("syn ${segmentInfo.sn} bufArr already has ${arrayIndex}")
            pieceBuffers[arrayIndex] = data
        } else {
            if (origin){
                // A packet for the offset already reached is dropped.
                if (reverseOffset == arrayIndex) {
                    Logger2.warn("syn reverseOffset is ${arrayIndex} already")
                    return false
                }
                reverseOffset = arrayIndex
            } else{
                if (forwardOffset == arrayIndex) {
                    Logger2.warn("syn forwardOffset is ${arrayIndex} already")
                    return false
                }
                forwardOffset = arrayIndex
            }
            hasPieces = true
            pieceBuffers[arrayIndex] = data
            dispatchPiece(origin, data, dataSn)
            if (reverse) {
                p2pBytes += data.remaining()
            } else {
                httpBytes += data.remaining()
            }
        }
        // Any empty slot means the segment is still incomplete.
        val buffers = pieceBuffers
        for (element in buffers) {
            if (element == null) {
                return true
            }
        }

        // Unless HTTP took over, the peers that completed the segment get their choke count reset.
        if (!rangeRequested){
            for (peer in listOfNotNull(forwardPeer, reversePeer)) {
                peer.chokeCount = 0
            }
        }

        timeoutTask?.cancel()
        if (!destroyed) {
            // Listeners still waiting receive the slots the other direction or HTTP filled.
            // Forward listeners get forwardOffset+1 to the end, and reverse listeners get
            // reverseOffset-1 down to 0, so each sees the whole segment in its own order.
            if (forwardListeners.isNotEmpty()) {
                for (i in (forwardOffset + 1) until pieceBuffers.size) {
                    dispatchPiece(false, pieceBuffers[i]!!, i + 1)
                }
                forwardListeners.clear()
            }
            if (reverseListeners.isNotEmpty()) {
                for (i in (reverseOffset -1) downTo 0) {
                    dispatchPiece(true, pieceBuffers[i]!!, i + 1)
                }
                reverseListeners.clear()
            }
        }

        val totalLoadTime = System.currentTimeMillis() - firstDataTime
        // Bytes per millisecond since the first peer setup; for example, 640000 bytes in 1600 ms
        // gives 400.
        val speed = if (totalLoadTime > 0) (segmentInfo.size / totalLoadTime).toInt() else 0
        var browseSize = 0

        for (i in 0 until segmentInfo.attachments) {
            if (pieceBuffers[i] == null) {
                Logger2.error("${groupId}-${sessionId} bufArr index ${i} is null")
                notifyError(segmentInfo, segmentSource)
                return false
            }
            browseSize += pieceBuffers[i]!!.remaining()
        }
        val result = ByteBuffer.allocate(browseSize)
        for (i in 0 until segmentInfo.attachments) {
            // Each slot is copied from the start of its backing array, for remaining() bytes.
            result.put(pieceBuffers[i]!!.array(), 0, pieceBuffers[i]!!.remaining())
        }
        result.flip()
        val bytes = result.array()
        val byteLength = bytes.size
        // The joined length must equal the advertised size; otherwise both peers are closed and an
        // error is reported.
        if (byteLength != segmentInfo.size) {
            Logger2.error("${groupId}-${sessionId} expectedSize ${segmentInfo.size} not equal to byteLength ${byteLength} forwardOffset ${forwardOffset} reverseOffset ${reverseOffset}")
            notifyError(segmentInfo, segmentSource)
            for (target in listOfNotNull(forwardPeer, reversePeer)) {
                target.sendClose(false)
            }
            return false

        } else if (!aborted) {
            aborted = true
            timer?.cancel()
            timer = null
            abortPeers(false)
            httpLoader?.let {
                Logger2.warn("abort syn httpLoader")
                it.cancel()
            }
            httpLoader = null
            val segBase = SegmentBase(sessionId, segmentInfo.segId, groupId, segmentSource?.getUrlString() ?: "", segmentInfo.ext)
            segBase.setBuffer(bytes)
            segmentInfo.ext?.let {
                val hash = it.hash
                if (hash != null) {
                    // When a hash is known, the Base64 SHA-256 of the bytes must match it; a null
                    // computed hash skips the check.
                    val computedHash = CryptoUtils.sha256Base64(bytes)
                    if (null != computedHash && !computedHash.equals(hash)) {
                        Logger2.error("${groupId}-${sessionId} hash not match, computedHash $computedHash hash " + hash)
                        notifyError(segmentInfo, segBase)
                        return false
                    }
                }
            }
            (listener as SynthesizerListener).onSynthesizerOutput(segBase,
                SynthesizerInfo(speed, totalLoadTime, httpBytes, p2pBytes)
            )
        }
        return false
    }

    /**
     * Handles the header message that announces a segment, and only from an assigned peer. A valid
     * header initialises the segment on the executor, ahead of that peer's queued packets. An
     * invalid one gets the request cancelled, the peer's cached state for it dropped, and the peer
     * removed without discarding packets.
     */
    fun onPiece(peer: DataChannelPeer, pieceMsg: PieceMessage) {
        if (destroyed){
            return
        }
        if (!isActivePeer(peer)) {
            return
        }
        fun checkValidInput(): Boolean {
            var valid = true
            val dataSize = pieceMsg.size
            // The packet count is the size divided by 64000, rounded up; 130000 bytes need 3
            // packets.
            val expectedAttachments = if (dataSize > 0) dataSize / 64000 + (if (dataSize % 64000 > 0) 1 else 0) else 0
            // Sizes below 1000 bytes, and packet counts that disagree with the size, are rejected.
            if (dataSize < 1000 || pieceMsg.attachments <= 0 || pieceMsg.attachments != expectedAttachments) {
                Logger2.error("onPiece segId ${pieceMsg.segId} dataSize ${pieceMsg.size} attachments ${pieceMsg.attachments}")
                valid = false
            }
            // The id must match both the id already held and the source segment's id, wherever
            // either is known.
            if (!((segmentInfo.segId == "" || segmentInfo.segId == pieceMsg.segId) && (segmentSource == null || segmentSource?.getSegId() == pieceMsg.segId))){
                Logger2.error("onPiece segId ${pieceMsg.segId} not match ${if(segmentInfo.segId != "") segmentInfo.segId else segmentSource?.getSegId()}")
                valid = false
            }
            if (!checkPieceSize(pieceMsg.size)) {
                valid = false
            }
            // Two known hashes that differ make the header invalid.
            segmentInfo.ext?.let {
                if (it.hash != null) {
                    pieceMsg.ext?.let { pieceExt ->
                        if (pieceExt.hash != null && pieceExt.hash != it.hash) {
                            Logger2.warn("syn ${segId} hash not match ${pieceExt.hash} ${it.hash}")
                            valid = false
                        }
                    }
                }
            }
            return valid
        }
        if (checkValidInput()) {
            executor.execute { initSegmentFromMsg(this, pieceMsg) }
        } else {
            peer.sendPieceCancel(pieceMsg.sn, pieceMsg.level, pieceMsg.segId)
            (peer as? SegmentCache)?.removeSegment(pieceMsg.sn, pieceMsg.level)
            (peer as? DashPeer)?.removeState(pieceMsg.segId)
            removePeer(peer, false)
        }
    }

    /**
     * Only the first accepted header defines the segment. reverseOffset becomes the packet count,
     * one past the last index, and the slots are allocated. Later headers can only supply a hash
     * when none is held and an ext exists.
     */
    fun initSegmentFromMsg(synthesizer: Synthesizer, pieceMsg: PieceMessage) {
        if (synthesizer.pieceBuffers.isEmpty()) {
            synthesizer.segmentInfo = pieceMsg
            synthesizer.reverseOffset = pieceMsg.attachments
            synthesizer.pieceBuffers = arrayOfNulls(pieceMsg.attachments)
            synthesizer.firstPieceTime = System.currentTimeMillis()
        } else {
            pieceMsg.ext?.let {
                if (it.hash != null && synthesizer.segmentInfo.ext?.hash == null) {
                    synthesizer.segmentInfo.ext?.hash = it.hash
                }
            }
        }
    }


    fun noPeers(): Boolean{
        if (forwardPeer == null && reversePeer == null){
            return true
        }
        return false
    }

    // whether the current peers can load the rest of the segment within the given time
    fun canFinishInTime(remainLoadTime: Long): Boolean {
        // After delivery there is nothing left to wait for.
        if (aborted) {
            return true
        }
        if (remainLoadTime > 0 && !noPeers()) {
            val elapsed = System.currentTimeMillis() - firstDataTime
            // Grace period: within 500 ms of the first data, or within 800 ms once a header has
            // arrived, the answer is true.
            if (elapsed <= 500L || elapsed <= 800L && firstPieceTime > 0) {
                return true
            }
            if (firstPieceTime != 0L) {
                var speed = 0
                for (peer in listOfNotNull(forwardPeer, reversePeer)) {
                    speed += speedOf(peer)
                }
                var loaded = 0
                for (peer in listOfNotNull(forwardPeer, reversePeer)) {
                    loaded += peer.downloadedBytes
                }
                // required is the bytes per millisecond still needed. 320000 bytes left over 2000
                // ms gives 160, which two peers at 100 and 80 meet.
                val required = (segmentInfo.size - loaded) / remainLoadTime
                Logger2.info("syn remainLoadTime $remainLoadTime speed $speed required $required")
                if (required <= 0 || speed >= required) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Called on timeouts, on peer loss and when a switch to HTTP is chosen. It returns false only
     * when the segment is destroyed, delivered or already requested by range. Otherwise it waits,
     * hands the gap to HTTP, aborts or reports an error, and returns true.
     */
    fun tryResume(stillTryP2p: Boolean, multiPeer: Boolean): Boolean {
        if (!destroyed && !rangeRequested && !aborted) {
            val sn = segmentInfo.sn
            val level = segmentInfo.level
            if (segmentInfo.size != 0 && firstPieceTime != 0L) {
                // The wait is capped at 3000 ms. The rescheduled check passes false, so the next
                // check does not wait again.
                if (stillTryP2p && firstPieceTime > 0 && segmentInfo.attachments > 0) {
                    Logger2.warn("syn ${segmentInfo.attachments - (reverseOffset - forwardOffset - 1)} of ${segmentInfo.attachments} packets loaded")
                    var remainLoadTime = timeoutMillis
                    if (remainLoadTime > 3000L) {
                        remainLoadTime = 3000L
                    }
                    if (canFinishInTime(remainLoadTime)) {
                        waitingRemain = true
                        Logger2.info("syn wait for remain ${remainLoadTime}")
                        startTimer(remainLoadTime, false)
                        return true
                    }
                }
                // The slowest current peer is asked to choke if it is slow; with equal speeds, the
                // first one found is kept.
                if (multiPeer) {
                    var syncPeer: DataChannelPeer? = null
                    var choke = 0
                    for (peer in listOfNotNull(forwardPeer, reversePeer)) {
                        val peerSpeed = speedOf(peer)
                        if (syncPeer == null || choke > peerSpeed) {
                            choke = peerSpeed
                            syncPeer = peer
                        }
                    }
                    if (null != syncPeer) {
                        Logger2.warn("timeout while downloading from ${syncPeer.remotePeerId}, ${syncPeer.currentPiece.attachments - syncPeer.remainingPackets} of ${syncPeer.currentPiece.attachments} packets loaded pieceMsg ${syncPeer.currentPiece.sn}")
                        syncPeer.chokeIfSlow(false)
                    }
                }
                if (rangeSupported && segmentSource != null) {
                    // The forward peer is cancelled while the reverse peer keeps loading its end.
                    abortPeers(true)
                    // Locked and rechecked, so concurrent timeout and switch paths issue a single
                    // request.
                    synchronized(this) {
                        if (rangeRequested || aborted) {
                            return true
                        }
                        rangeRequested = true
                        val curSn = segmentInfo.sn
                        val curLevel = segmentInfo.level
                        val segSize = segmentInfo.size
                        val headers = segmentSource?.getHeaders()
                        val (rangeBegin, rangeEnd) = headers?.get("Range")?.let {
                            // The header is read as bytes=start-end: substring(6) drops the unit,
                            // and an empty start or end counts as 0.
                            val split = it.substring(6).split(Regex("-")).toTypedArray()
                            val segB = if (split[0] == "") 0 else split[0].toInt()
                            val segE = if (split.size == 2 && split[1] != "") split[1].toInt() else 0
                            Pair(segB, segE)
                        } ?: Pair(0, 0)
                        val forward = forwardOffset
                        // shared with the http callback, which advances it while data arrives
                        val forwardOffsetRef = Ref.IntRef()
                        forwardOffsetRef.element = forward
                        val reverse = reverseOffset
                        var segmentBegin = rangeBegin
                        var segmentEnd = if (rangeEnd > 0) rangeEnd else segSize - 1
                        val pieceOverall = segSize / 64000
                        val pieceOverhead = segSize % 64000
                        val pieceCount = if (pieceOverhead > 0) pieceOverall + 1 else pieceOverall

                        // Example: a 600000-byte segment has 9 full packets plus 24000 bytes, so
                        // 10 packets. With forwardOffset 2 and reverseOffset 7, the start moves to
                        // 192000 and the end becomes 599999 minus 152000. That gives
                        // bytes=192000-447999, which is 256000 bytes.
                        if (forward >= 0) {
                            segmentBegin += (forward + 1) * 64000
                        }
                        var range = "bytes=${segmentBegin}-"
                        // Before the reverse side stores anything, its offset is at least the
                        // packet count, so the range stays open-ended unless the source range had
                        // an end.
                        if (reverse >= 0 && reverse < pieceCount) {
                            segmentEnd -= (pieceCount - reverse - 1) * 64000 + pieceOverhead
                            range += segmentEnd
                        } else if (rangeEnd != 0) {
                            range += segmentEnd
                        }
                        val contentLength = segmentEnd - segmentBegin + 1
                        if (contentLength > 0) {
                            // A whole-file range leaves the header untouched; otherwise the
                            // source's header map is cast to mutable and overwritten.
                            if (range != "bytes=0-") {
                                (headers as MutableMap<String, String>)["Range"] = range
                            }

                            val startTime = System.currentTimeMillis()
                            val listeners = forwardListeners.size + reverseListeners.size
                            Logger2.info("listeners ${listeners} continue download ${curLevel}-${curSn} from ${segmentSource?.getUrlString()} range: ${range}")
                            val segBase = SegmentBase(curSn, segmentInfo.segId, curLevel, segmentSource?.getUrlString()!!)
                            // Kept so that destroy and delivery can cancel the request.
                            httpLoader = HttpSegmentLoader.load(segBase, headers, SynthesizerHttpCallback(this, segBase, curSn, range, forwardOffsetRef, contentLength, startTime), config.getOkHttpClient(), false, null)
                            return true
                        }
                        // An empty or negative gap cannot be requested.
                        notifyError(segmentInfo, segmentSource)
                    }
                    return true
                }
                // Without range support or a source segment, the gap cannot be loaded over HTTP.
                Logger2.warn("syn rangeSupported $rangeSupported url ${segmentSource?.getUrlString()}")
                abortListeners()
                // Partial data with no timeout set is reported as an abort; every other case is
                // reported as an error.
                if ((forwardOffset >= 0 || reverseOffset < segmentInfo.attachments) && timeoutDeadline == 0L) {
                    (listener as SynthesizerListener).onSynthesizerAbort(segmentInfo)
                    return true
                }
                notifyError(segmentInfo, segmentSource)
                return true
            }
            // Reached when no header was accepted, so there is no partial data to reuse.
            Logger2.warn("syn load timeout $level-$sn url ${segmentSource?.getUrlString()}")
            notifyError(segmentInfo, segmentSource)
            return true
        }
        return false
    }

    /**
     * Passes when either size is unknown (null or non-positive) or when both sizes agree.
     */
    fun checkPieceSize(pieceSize: Int?): Boolean {
        return if (pieceSize == null || pieceSize <= 0 || segmentInfo.size <= 0 || pieceSize == segmentInfo.size) {
            true
        } else {
            Logger2.error("checkPieceSize ${segmentInfo.level}-${segmentInfo.sn} size not match $pieceSize ${segmentInfo.size}")
            false
        }
    }
    /**
     * Each assigned peer drops its cached state for this segment before the error goes to the
     * listener. SegmentCache peers drop it by session and group, and DashPeer peers by segId.
     */
    fun notifyError(segInfo: PieceMessage, segment: SegmentBase?){
        forwardPeer?.let {
            (it as? SegmentCache)?.removeSegment(sessionId, groupId)
            val segId = segId
            if (null != segId){
                (it as? DashPeer)?.removeState(segId)
            }
        }
        reversePeer?.let {
            (it as? SegmentCache)?.removeSegment(sessionId, groupId)
            val segId = segId
            if (null != segId){
                (it as? DashPeer)?.removeState(segId)
            }
        }
        (listener as SynthesizerListener).onSynthesizerError(segInfo, segment)
    }
    fun checkTimeout(synthesizer: Synthesizer, inProgress: Boolean){
        synthesizer.tryResume(inProgress, multiPeer = true)
    }

    /**
     * Records a packet for one direction and streams a duplicate to its listeners, so their reads
     * do not move the stored buffer's position. A direction's last packet is number 1 for reverse
     * and the packet count for forward.
     */
    fun dispatchPiece(reverse: Boolean, buffer: ByteBuffer, seq: Int) {
        val total = segmentInfo.attachments
        val isLastPiece = if (reverse) {
            seq == 1
        } else {
            seq == total
        }
        val listeners = if (reverse) reverseListeners else forwardListeners
        if (reverse){
            reverseBuffers.add(buffer)
        }else {
            forwardBuffers.add(buffer)
        }
        // On a last packet, each list is extended with the other's buffers in reversed order. The
        // forward list is extended first, so the reverse list then receives the already extended
        // forward list.
        if (isLastPiece){
            forwardBuffers.addAll(reverseBuffers.reversed())
            reverseBuffers.addAll(forwardBuffers.reversed())
        }
        for (listener in listeners){
            listener.onData(buffer.duplicate(), isLastPiece)
        }
        // Listeners that received their last packet are dropped.
        if (isLastPiece) {
            listeners.clear()
        }
    }
    private fun notifyListenersAborted(listeners: List<StreamListener>, synthesizer: Synthesizer) {
        for (listener in listeners) {
            listener.onAbort("aborted by synthesizer", synthesizer.segId)
        }
    }

    /**
     * Replays duplicates of the packets this direction already has. The listener stays registered
     * for more only while packets are still missing.
     */
    private fun registerStreamListener(reverse: Boolean, listener: StreamListener) {
        val streamListeners = if (reverse) reverseListeners else forwardListeners
        val buffers = ArrayList<Any>()
        for (buffer in if (reverse) reverseBuffers else forwardBuffers) {
            buffers.add(buffer.duplicate())
        }
        if (buffers.size < segmentInfo.attachments) {
            streamListeners.add(listener)
        }
        listener.onInitialBufferArray(buffers)
    }

    /**
     * onAbort fires on the calling thread, while the removal is queued on the executor behind
     * pending dispatches.
     */
    private fun cancelStreamListener(id: String, streamListeners: CopyOnWriteArrayList<StreamListener>) {
        val listener = streamListeners.firstOrNull { it.getPeerId() == id }
        if (listener != null) {
            listener.onAbort("aborted by cancel", segId)
            executor.execute {
                removeListener(streamListeners, listener, id)
            }
        }
    }
    /**
     * Removes only the first entry equal to the listener.
     */
    private fun removeListener(streamListeners: MutableList<StreamListener>, listener: StreamListener, id: String) {
        for (it in streamListeners) {
            if (it == listener) {
                Logger2.info("removeStreamListener ${id}")
                streamListeners.remove(it)
                break
            }
        }
    }
}
