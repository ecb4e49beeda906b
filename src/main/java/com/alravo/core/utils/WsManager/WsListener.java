/*
 * Receives OkHttp websocket events for one WebSocketManager and acts on both sides: it writes the
 * manager's socket, status and backoff counters, and forwards events to the manager's
 * SignalWsListener and its WsSignaling. Status writes synchronize on the manager, the same monitor
 * its synchronized getters use. Text frames are parsed as JSON objects and routed by their action
 * field.
 */
package com.alravo.core.utils.WsManager;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.signaling.SignalListener;
import com.alravo.core.signaling.SignalWsListener;
import com.alravo.core.signaling.WsSignaling;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WsListener extends WebSocketListener {
    public final WebSocketManager manager;

    public WsListener(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        SignalWsListener cb = this.manager.signalCallback;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(response, "response");
        // Stored before status becomes 1 under the lock, so a sender that reads status 1 also
        // finds this socket.
        this.manager.webSocket = webSocket;
        WebSocketManager lockTarget = this.manager;
        synchronized (lockTarget) {
            this.manager.status = 1;
        }

        // Clears retries posted by an earlier failure and resets backoff, so the next failure
        // starts a fresh cycle of up to 51 attempts whose first wait is initialDelay times the
        // multiplier.
        WsHandler.handler.removeCallbacksAndMessages(null);
        this.manager.reconnectAttempts = 0;
        this.manager.reconnectDelay = this.manager.initialDelay;
        SignalWsListener handled = this.manager.signalCallback;
        if (handled != null) {
            Logger2.info(handled.signaling.signalName.concat(" signal connection opened"));
            WsSignaling signaling = handled.signaling;
            // A fresh connection clears the closed and error-reported flags kept on the signaling.
            signaling.normalClosed = false;
            signaling.connectErrorReported = false;
            // A session already open over polling goes back to the websocket instead of reporting
            // a fresh open, so listener.onOpen() is skipped in that case.
            if (signaling.pollingSession.polling) {
                handled.signaling.pollingSession.stop();
                return;
            }
            SignalListener listener = handled.signaling.listener;
            if (listener != null) {
                listener.onOpen();
            }
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(text, "text");
        SignalWsListener cb = this.manager.signalCallback;
        if (cb != null) {
            try {
                JsonObject json = (JsonObject) GsonUtils.fromJson(text, JsonObject.class);
                if (json == null) {
                    // Unparseable or non-object text comes back as null and is replaced by an
                    // empty object, so the lookups below never see null.
                    json = new JsonObject();
                }
                String action = JsonAccessorsKt.getString(json, "action");
                if (action != null) {
                    // A server close request closes the signaling before the optional reason is
                    // logged.
                    if (action.equals("close")) {
                        cb.signaling.close();
                        Logger2.warn("server close signal " + cb.signaling.signalName + " reason "
                                + JsonAccessorsKt.getString(json, "reason"));
                        return;
                    }
                    if (action.equals("ver")) {
                        // The server's protocol version is stored on the signaling and not
                        // forwarded.
                        cb.signaling.protocolVersion = JsonAccessorsKt.getInt(json, "ver");
                        return;
                    }
                    if (action.equals("signals")) {
                        // A batch of signals under data goes to WsSignaling.dispatchBatch in one
                        // call.
                        WsSignaling.dispatchBatch(cb.signaling, JsonAccessorsKt.getArray(json, "data"));
                        return;
                    }
                    // Any other action goes to the signal listener
                    WsSignaling signaling = cb.signaling;
                    SignalListener listener = signaling.listener;
                    if (listener != null) {
                        listener.onMessage(json, signaling.signalName);
                        return;
                    }
                }
            } catch (Exception e) {
                // Errors from parsing or from any handler are logged and swallowed, so they do not
                // escape into OkHttp's callback.
                Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
            }
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
        SignalWsListener cb = this.manager.signalCallback;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
        WebSocketManager lockTarget = this.manager;
        synchronized (lockTarget) {
            // Unlike onFailure, a close does not schedule a reconnect; the code and reason go to
            // handleClose.
            this.manager.status = -1;
        }

        SignalWsListener cb = this.manager.signalCallback;
        if (cb != null) {
            cb.handleClose(code, reason);
        }
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(t, "t");
        WebSocketManager lockTarget = this.manager;
        synchronized (lockTarget) {
            // Set to -1 first; scheduleReconnect then raises it to 2 whenever it is online and not
            // stopped, even after attempts run out, and leaves it at -1 when offline or stopped.
            this.manager.status = -1;
        }

        this.manager.scheduleReconnect();
        SignalWsListener failure = this.manager.signalCallback;
        if (failure != null) {
            failure.handleFailure(t);
        }
    }
}
