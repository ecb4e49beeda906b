/*
 * Wraps one WebRTC peer connection and its single data channel for a DataChannelPeer listener. The
 * constructor turns the ICE server settings into a configuration, and the initiator builds its
 * connection there; the answering side builds it when an offer arrives through handleSignalData.
 * Connection setup, signal handling and close run in order on one single-thread executor via
 * runAsync. Local offers, answers and candidates go to the listener as JSON signals, or into
 * pendingSignals when no listener is set. ICE and channel events update connected and reach the
 * listener unless destroy has run, and sends report back through a callback that waits for the
 * buffered amount to fall to 64 KiB.
 */
package com.alravo.core.p2p

import com.galvilor.libdc.Configuration
import com.galvilor.libdc.DataChannel
import com.galvilor.libdc.IceServer
import com.galvilor.libdc.IceServerRelayType
import com.galvilor.libdc.IceServerType
import com.galvilor.libdc.IceState
import com.galvilor.libdc.LibDC
import com.galvilor.libdc.PeerConnection
import com.galvilor.libdc.createDataChannel
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.utils.GsonUtils
import com.alravo.core.utils.JsonAccessorsKt
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

class PeerChannel {
    /**
     * Properties
     */
    val label: String
    /**
     * Built once in the constructor and used for every PeerConnection.create call.
     */
    val configuration: Configuration
    /**
     * Set on the executor thread, either for the initiator or when an offer arrives; it stays null
     * until then, or when creation failed.
     */
    @Volatile
    var connection: PeerConnection? = null
    /**
     * Created locally by the initiator, or handed over through onDataChannel on the answering
     * side.
     */
    @Volatile
    var dataChannel: DataChannel? = null
    /**
     * Cleared by destroy; every callback reads it with ?., so events after destroy reach no one.
     */
    var listener: DataChannelPeer? = null
    /**
     * Becomes true when the channel opens or ICE reports CONNECTED; sendDataSync refuses to send
     * while it is false, and Java sees its getter as isConnected().
     */
    @Volatile
    @get:JvmName("isConnected")
    var connected: Boolean = false

    /**
     * While true, runAsync drops work, and the ICE state and local signal handlers return early.
     */
    @Volatile
    var shutdown: Boolean = false
    /**
     * Set only by destroy; it keeps the fail and close events from reaching the listener.
     */
    @Volatile
    var destroyed: Boolean = false

    var closing: Boolean = false

    var remoteDescriptionSet: Boolean = false

    /**
     * Holds at most one waiting send callback; getAndSet(null) lets the drain event and
     * sendDataSync compete without running it twice.
     */
    val bufferDrainCallback = AtomicReference<((Boolean) -> Any?)?>()
    /**
     * A single thread, so queued tasks run one at a time in submission order.
     */
    val executor: ExecutorService
    /**
     * Local signals produced while no listener is set; cleared when the channel opens.
     */
    val pendingSignals: ConcurrentLinkedQueue<JsonObject>
    val listeners = CopyOnWriteArrayList<Any>()

    constructor(
        label: String, initiator: Boolean, listener: DataChannelPeer?, iceServers: ArrayList<IceServerConfig>
    ) {
        this.pendingSignals = ConcurrentLinkedQueue<JsonObject>()
        executor = Executors.newSingleThreadExecutor()

        this.label = label
        this.listener = listener

        val iceServers1 = ArrayList<IceServer>()
        // A config with a url is parsed by LibDC. One without a url but with a hostname becomes a
        // TURN-over-UDP server and needs port, username and password to be non-null, or !! throws.
        // One with neither is skipped.
        iceServers.forEach { iceServerConfig ->
            val url = iceServerConfig.url
            if (url == null) {
                if (iceServerConfig.hostname != null) {
                    iceServers1.add(
                        IceServer(
                            null,
                            iceServerConfig.hostname!!,
                            iceServerConfig.port!!,
                            IceServerType.TURN,
                            iceServerConfig.username!!,
                            iceServerConfig.password!!,
                            IceServerRelayType.TURNUDP
                        )
                    )
                }
            } else {
                iceServers1.add(LibDC.rtcIceServer(url))
            }
        }
        this.configuration = LibDC.rtcConfiguration(iceServers1)

        // Only the initiator builds the connection now; the answering side waits for the remote
        // offer in handleSignalData.
        if (initiator) {
            runAsync {
                this.connection = createConnection(true, null)
            }
        }
    }

    /**
     * Handle the WebRTC DataChannel close event.
     */
    private fun onDataChannelClosed() {
        Logger2.info("DataChannel closed $label")
        // After destroy, connected and the listener are already cleared, so nothing more is done.
        if (!destroyed) {
            connected = false
            listener?.peerChannelDidClose()
        }
    }

    private fun onDataChannelOpen() {
        connected = true
        // Signals still queued when the channel opens are discarded.
        pendingSignals.clear()
        listener?.peerChannelDidOpen()
    }

    fun destroy() {
        if (LogConfig.isDebug()) {
            Logger2.debug("dispose simplechannel $label")
        }
        // The listener is dropped at once so no callback reaches the peer after destroy, while the
        // native close runs later on the executor, whose thread then ends.
        listener = null
        connected = false
        destroyed = true
        runAsync {
            dataChannel?.close()
            connection?.close()
        }
        // shutdown() still lets the close task queued just above run, and later runAsync calls are
        // dropped because isShutdown is then true.
        executor.shutdown()
    }

    /**
     * Returns null, after logging, on any failure, and the caller stores the result in connection.
     * Local descriptions are signalled as an offer for the initiator and as an answer otherwise.
     */
    fun createConnection(initiator: Boolean, message: String?): PeerConnection? {
        val peerConnection = try {
            PeerConnection.create(configuration)
        } catch (e: RuntimeException) {
            val errors = StringWriter()
            e.printStackTrace(PrintWriter(errors))
            Logger2.error(errors.toString())
            null
        }
        if (peerConnection == null) {
            Logger2.error(
                "$label peerConnection == null"
            )
            return null
        }

        peerConnection.onLocalDescription { description ->
            onLocalDescription(initiator, description)
        }

        this.setupConnection(peerConnection)

        // A non-initiator with a null message matches neither branch and returns a connection with
        // no remote description and no data channel handler.
        if (!initiator && message != null) {
            try {
                peerConnection.setRemoteDescription(message)
            } catch (e: Exception) {
                Logger2.error(e.stackTraceToString())
                Logger2.error(message)
                return null
            }

            peerConnection.onDataChannel { dc ->
                this.onRemoteDataChannel(
                    dc
                )
            }
        } else if (initiator) {
            var dc: DataChannel? = null
            try {
                // Calls the imported extension, which supplies a reliable DataChannelInit when
                // none is given.
                dc = peerConnection.createDataChannel(label)
            } catch (e: Exception) {
                Logger2.error(e.stackTraceToString())
                Logger2.error(message)
            }
            if (dc == null) {
                Logger2.error("$label datachannel == null")
                return null
            }
            dataChannel = dc
            setupDataChannel(dc)
        }
        return peerConnection
    }

    fun setupConnection(connection: PeerConnection) {
        // All ICE state events are ignored once shutdown is true; FAILED and CLOSED also check
        // destroyed before calling the listener.
        connection.onStateChange { state ->
            if (!shutdown) {
                when (state) {
                    IceState.CONNECTED -> {
                        this.connected = true
                    }

                    IceState.DISCONNECTED -> {
                        this.connected = false
                        listener?.peerChannelDidDisconnect()
                    }

                    IceState.FAILED -> {
                        this.connected = false
                        if (!this.destroyed) {
                            listener?.peerChannelDidFail()
                        }
                    }

                    IceState.CLOSED -> {
                        if (LogConfig.isDebug()) {
                            Logger2.debug("$label CLOSED")
                        }
                        if (!this.destroyed) {
                            this.connected = false
                            listener?.peerChannelDidClose()
                        }
                    }

                    else -> {}
                }
            }
        }
        connection.onLocalCandidate { candidate, mid ->
            onLocalCandidate(candidate, mid)
        }
    }

    /**
     * The remote channel replaces dataChannel and gets the same handlers as a locally created one.
     */
    private fun onRemoteDataChannel(dc: DataChannel?) {
        if (dc == null) return
        this.dataChannel = dc
        this.setupDataChannel(dc)
    }

    fun setupDataChannel(dc: DataChannel) {
        // 65,536 bytes (64 KiB) is the low mark at which onBufferedAmountLow fires, and
        // sendDataSync uses the same limit.
        dc.setBufferedAmountLowThreshold(65_536)
        // Text must parse as a JSON object, or Gson throws inside this callback.
        dc.onMessage { message ->
            if (message is ByteBuffer) {
                listener?.didReceiveBinaryMessage(message)
            } else if (message is String) {
                listener?.didReceiveJSONMessage(JsonParser.parseString(message).asJsonObject)
            }
        }
        dc.onBufferedAmountLow {
            if (this.bufferDrainCallback.get() != null) {
                // Reads the stored dataChannel, not dc, and treats null as 0, so the callback
                // still runs.
                val bufferedLen = this.dataChannel?.bufferedAmount() ?: 0
                // The callback is taken before it runs, so each registered drain callback fires
                // at most once.
                if (bufferedLen <= 65_536) {
                    this.bufferDrainCallback.getAndSet(null)?.invoke(true)
                }
            }
        }
        dc.onOpen {
            onDataChannelOpen()
        }
        dc.onClosed {
            onDataChannelClosed()
        }
        dc.onError { err ->
            onDataChannelError(err)
        }
    }

    private fun onDataChannelError(message: String) {
        Logger2.error(
            "datachannel error $label $message"
        )
    }

    /**
     * Wraps the SDP as type and sdp, then converts the map to JSON and back into a JsonObject; if
     * toJson yields null, an empty object is signalled.
     */
    private fun onLocalDescription(initiator: Boolean, desc: String) {
        val type = if (initiator) "offer" else "answer"
        if (shutdown) return
        val map = JsonAccessorsKt.toJson(mapOf(
            "type" to type,
            "sdp" to desc
        ))
        val message = map?.let { GsonUtils.fromJson(it, JsonObject::class.java) as JsonObject? } ?: JsonObject()
        val listener = this.listener
        if (listener != null) {
            listener.onSignal(message)
        } else {
            pendingSignals.add(message)
        }
    }

    /**
     * Candidates found once connected is true are only logged in debug mode and never sent.
     * sdpMLineIndex is fixed at 0, and sdpMid carries the library's mid.
     */
    private fun onLocalCandidate(candidate: String, mid: String) {
        if (shutdown) return
        if (this.connected) {
            if (LogConfig.isDebug()) {
                Logger2.debug("$label already connected")
            }
        } else {
            val map = JsonAccessorsKt.toJson(mapOf(
                "candidate" to mapOf(
                    "sdpMLineIndex" to 0,
                    "sdpMid" to mid,
                    "candidate" to candidate
                ),
                "type" to "candidate"
            ))
            val message = map?.let { GsonUtils.fromJson(it, JsonObject::class.java) as JsonObject? } ?: JsonObject()
            val listener = this.listener
            if (listener != null) {
                listener.onSignal(message)
            } else {
                pendingSignals.add(message)
            }
        }
    }

    /**
     * Work submitted after shutdown, or after the executor has stopped, is dropped without notice;
     * a rejection racing with executor.shutdown() is caught and logged.
     */
    fun runAsync(block: () -> Unit) {
        if (!shutdown && !executor.isShutdown) {
            try {
                executor.execute { block.invoke() }
            } catch (e: Exception) {
                Logger2.error(e.stackTraceToString())
            }
        }
    }

    /** Applies a signal from the remote peer: its offer, its answer or one of its candidates. */
    fun handleSignalData(data: JsonObject) {
        // Running on the executor keeps signals in arrival order and after the connection the
        // constructor queued for the initiator.
        runAsync {
            when (data.get("type")?.asString) {
                "offer" -> if (connection == null) {
                    connection = createConnection(false, data.get("sdp")?.asString)
                }
                "answer" -> data.get("sdp")?.asString?.let { connection?.setRemoteDescription(it) }
                "candidate" -> {
                    val candidate = data.getAsJsonObject("candidate")
                    if (candidate != null) {
                        // A missing candidate or sdpMid field is passed as an empty string.
                        connection?.addRemoteCandidate(
                            candidate.get("candidate")?.asString ?: "",
                            candidate.get("sdpMid")?.asString ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends a packet (ByteBuffer) or text; the callback runs once the channel can take more, at
     * once unless its buffer is above the low mark.
     */
    fun sendDataSync(data: Any, callback: (Boolean) -> Any?) {
        val dc = dataChannel
        if (dc == null || !connected) {
            callback(false)
            return
        }
        // A ByteBuffer goes out as binary; anything else is sent as its toString() text.
        val sent = if (data is ByteBuffer) dc.send(data) else dc.sendMessage(data.toString())
        // When the send fails, or the buffer is at or below 64 KiB after it, the callback runs now
        // with the send result, so a failed send gives callback(false). set replaces any callback
        // still waiting.
        if (sent && dc.bufferedAmount() > 65_536) {
            bufferDrainCallback.set(callback)
            // A drain between the send and the line above found no callback; it runs here instead.
            if (dc.bufferedAmount() <= 65_536) bufferDrainCallback.getAndSet(null)?.invoke(true)
        } else {
            callback(sent)
        }
    }

    /**
     * Sends the map as JSON text with no connected check and no callback, and does nothing when
     * there is no channel.
     */
    fun sendJsonMessage(message: Map<String, Any>) {
        dataChannel?.sendMessage(GsonUtils.gson.toJson(message))
    }
}
