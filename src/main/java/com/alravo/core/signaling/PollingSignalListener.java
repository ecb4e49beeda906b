/*
 * Turns polling-session events into the SignalListener calls of one WsSignaling, so messages from
 * polling reach the same listener as those from the websocket. On open it records the server's
 * protocol version, which WsSignaling uses to choose field names and batching. Close and error
 * both become onClose, and only while the websocket is not connected, so the end of polling is not
 * reported while a socket is live.
 */
package com.alravo.core.signaling;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.JsonAccessorsKt;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PollingSignalListener implements PollingListener {
    public final WsSignaling signaling;

    public PollingSignalListener(WsSignaling wsSignaling) {
        this.signaling = wsSignaling;

    }

    @Override
    public final void onOpen(int version) {
        // A version of 50 or more makes WsSignaling address messages with "to" and allows batched
        // "signals" messages.
        this.signaling.protocolVersion = version;
        Logger2.info(this.signaling.signalName + " polling opened, version " + this.signaling.protocolVersion);
        // connect() is accepted again only once connecting is false.
        this.signaling.connecting = false;
        SignalListener signalListener = this.signaling.listener;
        if (signalListener != null) {
            signalListener.onOpen();
        }
    }

    @Override
    public final void onMessage(JsonArray msgs) {
        WsSignaling signaling = this.signaling;
        SignalListener listener = signaling.listener;
        if (listener != null) {
            // Each element must be a JSON object, because getAsJsonObject throws otherwise. With
            // no listener, the whole batch is dropped.
            for (JsonElement ele : msgs) {
                JsonObject tn = ele.getAsJsonObject();
                String action = JsonAccessorsKt.getString(tn, "action");
                // A "signals" entry carries a nested array, which dispatchBatch splits into single
                // messages.
                if (Intrinsics.areEqual(action, "signals")) {
                    WsSignaling.dispatchBatch(signaling, JsonAccessorsKt.getArray(tn, "data"));
                    continue;
                }
                listener.onMessage(tn, signaling.signalName);
            }
        }
    }

    @Override
    public final void onClose() {
        if (!this.signaling.wsManager.isWsConnected()) {
            SignalListener hybridSignalListener = this.signaling.listener;
            if (hybridSignalListener != null) {
                hybridSignalListener.onClose();
            }
        }
    }

    @Override
    public final void onError(Exception error) {
        if (!this.signaling.wsManager.isWsConnected()) {
            // error is null when the hello reply did not parse, so only a real exception is
            // logged.
            if (error != null) {
                Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(error, "<this>"), error));
            }
            SignalListener hybridSignalListener = this.signaling.listener;
            if (hybridSignalListener != null) {
                hybridSignalListener.onClose();
            }
        }
    }
}
