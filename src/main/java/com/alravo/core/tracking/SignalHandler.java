/*
 * Receives signaling-channel events for a TrackerClient. On open, it marks the server connected,
 * notifies the statistics listener on the main thread and then calls onSignalOpen. Each message
 * needs a sender ID and is routed by action: signal payloads go to handleSignal, rejections go to
 * handleSignalReject, and other actions are ignored.
 */
package com.alravo.core.tracking;

import android.os.Handler;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.signaling.SignalListener;
import com.alravo.core.utils.JsonAccessorsKt;
import com.alravo.core.utils.decompact.DecompactParser;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class SignalHandler implements SignalListener {

    public final TrackerClient tracker;

    public SignalHandler(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOpen() {
        // Setting this flag also lets ChannelCallback report the next disconnect.
        tracker.serverConnected = true;
        Handler handler = TrackerClient.mainHandler;
        handler.post(() -> notifyServerConnected(tracker));
        tracker.onSignalOpen();
    }

    @Override
    public final void onMessage(JsonObject msg, String callbackId) {
        String action = JsonAccessorsKt.getString(msg, "action");
        String fromPeerId = JsonAccessorsKt.getString(msg, "from_peer_id");
        // The sender is read from from_peer_id or, failing that, from; a message with neither is
        // dropped.
        if (fromPeerId == null) {
            fromPeerId = JsonAccessorsKt.getString(msg, "from");
            if (fromPeerId == null) {
                return;
            }
        }

        if (Intrinsics.areEqual(action, "signal")) {
            JsonObject data;
            try {
                // A missing data field yields null and is passed on as null. A non-object value
                // such as a string fails the cast and is read as text for DecompactParser.
                data = (JsonObject) msg.get("data");
            } catch (Exception e) {
                String dataStr = JsonAccessorsKt.getString(msg, "data");
                try {
                    data = DecompactParser.parse(dataStr);
                } catch (Exception ex) {
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(ex, "<this>"), ex));
                    Logger2.error("raw: " + dataStr);
                    // An unparsable compact payload is still delivered, with null data.
                    data = null;
                }
            }

            this.tracker.handleSignal(fromPeerId, data, null, callbackId);
        } else if (Intrinsics.areEqual(action, "reject")) {
            this.tracker.handleSignalReject(fromPeerId, JsonAccessorsKt.getString(msg, "reason"), JsonAccessorsKt.getBoolean(msg, "fatal"));
        }

    }

    @Override
    public final void onClose() {
    }

    public static final void notifyServerConnected(TrackerClient tracker) {
        P2pStatisticsListener listener = tracker.statisticsListener;
        if (listener != null) {
            listener.onServerConnected(true);
        }

    }
}
