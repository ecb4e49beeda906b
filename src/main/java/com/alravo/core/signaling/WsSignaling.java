/*
 * Carries signaling messages over a websocket and falls back to HTTP long-polling against the same
 * address when the socket fails. The constructor builds both the polling session and the
 * WebSocketManager. Socket events arrive in SignalWsListener and polling events in
 * PollingSignalListener, and both forward to one SignalListener. Outgoing messages go through
 * sendMessage, which uses polling while it is active and the websocket otherwise. normalClosed,
 * set by close(), stops a later socket failure from starting polling, and reconnect() clears it.
 */
package com.alravo.core.signaling;

import android.content.Context;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.tracking.PeerEventListener;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.HttpClientRegistry;
import com.alravo.core.utils.JsonAccessorsKt;
import com.alravo.core.utils.WsManager.WebSocketManager;
import com.alravo.core.utils.WsManager.WsManagerBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import okhttp3.OkHttpClient;

public final class WsSignaling implements Signaling {
    public final WebSocketManager wsManager;
    public final String signalName;
    public SignalListener listener;
    /**
     * Set by connect() and cleared on polling open or socket close, so a connect() made while this
     * is set returns false.
     */
    public boolean connecting;
    public boolean normalClosed;
    /**
     * Set once SignalWsListener has reported a connect failure.
     */
    public boolean connectErrorReported;
    public final HttpPollingSession pollingSession;
    /**
     * Stores the last peer sent a reject, so a repeat to the same peer can be skipped.
     */
    public String lastRejectedPeer;
    /**
     * Written on the polling callback thread and read by senders. It stays 0 until polling opens,
     * which selects the "to_peer_id" field.
     */
    public volatile int protocolVersion;

    @Override
    public final boolean isBackupConnected() {
        // Always false, because this class keeps no backup connection.
        return false;
    }

    public WsSignaling(List<String> passedAddrs, String query, String signalName) {
        this.signalName = signalName;
        // The last address plus the query gives both the websocket and the polling URL. An empty
        // list makes last() throw NoSuchElementException, and the full list is also passed as
        // hosts.
        String mainAddr = CollectionsKt.last(passedAddrs) + query;
        this.pollingSession = new HttpPollingSession(mainAddr);

        if (LogConfig.isDebugEnabled()) {
            Logger2.debug("websocket " + signalName + " addr\uff1a" + mainAddr);
        }

        // random value in 15..60
        IntProgression delayRange = new IntRange(15, 60);
        // nextInt excludes its upper bound, so getLast() + 1 lets 60 be drawn. The value is
        // multiplied by 1000 for initialDelay, so a draw of 20 gives 20000.
        int reconnectDelay = Random.Default.nextInt(15, delayRange.getLast() + 1);

        OkHttpClient okhttpClient = (OkHttpClient) HttpClientRegistry.factory.getValue();
        OkHttpClient.Builder newBuilder = okhttpClient.newBuilder();
        newBuilder.retryOnConnectionFailure(true);
        // OkHttp sends a ping frame on the socket every 95 s.
        newBuilder.pingInterval(95L, TimeUnit.SECONDS);
        OkHttpClient client = newBuilder.build();

        Context passedContext = PeerEventListener.appContext;
        // appContext must be set before construction, because a null here throws
        // NullPointerException.
        Intrinsics.checkNotNull(passedContext);

        WsManagerBuilder builder = new WsManagerBuilder(passedContext);
        builder.wsUrl = mainAddr;
        builder.initialDelay = reconnectDelay * 1000;
        builder.backoffMultiplier = 1.3;
        builder.client = client;
        builder.hosts = passedAddrs;
        this.wsManager = new WebSocketManager(builder);
        this.wsManager.signalCallback = new SignalWsListener(this);
    }

    @Override
    public final String sendSignal(String passedRemotePeerId, JsonObject data, String signalName) {
        LinkedHashMap<String, Object> json = new LinkedHashMap<>();

        // Versions of 50 or more name the target "to"; lower versions, including 0 before polling
        // reports one, get "to_peer_id".
        if (protocolVersion >= 50) {
            json.put("to", passedRemotePeerId);
        } else {
            json.put("to_peer_id", passedRemotePeerId);
        }

        json.put("action", "signal");
        json.put("data", data);
        sendMessage(json);

        // Returns this instance's own name, whatever signalName was passed in.
        return this.signalName;
    }

    @Override
    public final String sendSignalBatch(String passedRemotePeerId, JsonArray data, String signalName) {
        // Below version 50, or with 0 or 1 elements, each element goes out as its own "signal"
        // message, so an empty array sends nothing. At version 50, three elements make one
        // "signals" message. Every element must be a JSON object.
        if (protocolVersion < 50 || data.size() <= 1) {
            for (JsonElement ele : data) {
                JsonObject obj = ele.getAsJsonObject();
                sendSignal(passedRemotePeerId, obj, signalName);
            }

            return this.signalName;
        }

        LinkedHashMap<String, Object> json = new LinkedHashMap<>();
        json.put("to", passedRemotePeerId);
        json.put("action", "signals");
        json.put("data", data);

        sendMessage(json);

        return this.signalName;
    }

    @Override
    public final void sendReject(String passedRemotePeerId, String reason, boolean fatal, String signalName) {
        // Only back-to-back repeats to the same peer are skipped, so rejecting A, A, B, A sends
        // three messages.
        if (Intrinsics.areEqual(lastRejectedPeer, passedRemotePeerId)) return;

        lastRejectedPeer = passedRemotePeerId;
        LinkedHashMap<String, Object> json = new LinkedHashMap<>();
        json.put("action", "reject");

        if (protocolVersion >= 50) {
            json.put("to", passedRemotePeerId);
        } else {
            json.put("to_peer_id", passedRemotePeerId);
        }

        // fatal appears only when true, and reason only when not null.
        if (fatal) {
            json.put("fatal", Boolean.TRUE);
        }

        if (reason != null) {
            json.put("reason", reason);
        }

        sendMessage(json);
    }

    /**
     * While polling, it queues the message and, if no POST is in flight, drains the whole queue
     * into one JSON array and posts it; QueueFlushCallback then sends whatever was queued in the
     * meantime. When not polling, it sends over a connected websocket. When neither is available,
     * the message is neither sent nor kept.
     */
    public final void sendMessage(LinkedHashMap<String, Object> msg) {
        if (pollingSession.polling) {
            HttpPollingSession httpPollingSession = pollingSession;

            httpPollingSession.pendingMessages.add(msg);
            if (!httpPollingSession.sending) {
                JsonArray msgArray = new JsonArray();
                for (Map<?, ?> map; (map = httpPollingSession.pendingMessages.poll()) != null; ) {
                    JsonElement jsonElement = GsonUtils.gson.toJsonTree(map);
                    msgArray.add(jsonElement);
                }

                // Set before the request goes out, so later calls only queue until
                // QueueFlushCallback clears it.
                httpPollingSession.sending = true;
                OkHttpClient okhttpClient = httpPollingSession.client;
                String json = JsonAccessorsKt.toJson(msgArray);

                Intrinsics.checkNotNull(json);
                okhttpClient.newCall(httpPollingSession.buildRequest(false, true, json)).enqueue(new QueueFlushCallback(httpPollingSession));
            }
        } else if (wsManager.isWsConnected()) {
            WebSocketManager wsManager = this.wsManager;
            String json = JsonAccessorsKt.toJson(msg);
            Intrinsics.checkNotNull(json);
            wsManager.send(json);
        }
    }

    @Override
    public final boolean connect() {
        if (connecting) {
            return false;
        }

        connecting = true;
        wsManager.manualStop = false;
        wsManager.connect();
        return true;
    }

    @Override
    public final void close() {
        if (isClosed()) {
            return;
        }

        // Setting normalClosed stops SignalWsListener from starting polling on later socket
        // failures.
        wsManager.stopConnect();
        pollingSession.stop();
        normalClosed = true;
    }

    @Override
    public final boolean isClosed() {
        int status;
        synchronized (wsManager) {
            status = wsManager.status;
        }
        // Reports closed only when the manager status is -1 and polling is off; the status is read
        // under the manager's monitor.
        return status == -1 && !pollingSession.polling;
    }

    @Override
    public final boolean isOpen() {
        // An active polling session counts as open, whatever the socket status is.
        if (pollingSession.polling) {
            return true;
        }
        int status;
        synchronized (wsManager) {
            status = wsManager.status;
        }
        return status == 1;
    }

    @Override
    public final boolean reconnect(String reason) {
        int status;
        synchronized (wsManager) {
            status = wsManager.status;
        }
        // Status 1 is the state isOpen() treats as open, so nothing is done in that case.
        // Otherwise normalClosed is cleared so failures can fall back to polling again, and
        // connect() can still return false while a connect is already under way.
        if (status == 1) {
            return false;
        }

        normalClosed = false;
        return connect();
    }

    @Override
    public final void destroy() {
        // Clearing listener first means the onClose that pollingSession.stop() triggers through
        // PollingSignalListener reaches no one.
        listener = null;
        close();
        pollingSession.stop();
        // Detaching the polling listener keeps later polling callbacks from reaching this
        // instance.
        pollingSession.listener = null;
    }

    @Override
    public final void setListener(SignalListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean getConnecting() {
        return connecting;
    }

    @Override
    public final boolean getNormalClosed() {
        return normalClosed;
    }

    @Override
    public final String getSignalName() {
        return signalName;
    }

    public static final void dispatchBatch(WsSignaling signaling, JsonArray msgs) {
        for (JsonElement ele : msgs) {
            JsonObject msg = ele.getAsJsonObject();
            // An entry with no action is marked "signal" in place, matching what sendSignal sends.
            // The listener is read again for each entry.
            if (!msg.has("action")) {
                msg.addProperty("action", "signal");
            }

            SignalListener listener = signaling.listener;
            if (listener != null) {
                listener.onMessage(msg, signaling.signalName);
            }
        }
    }
}
