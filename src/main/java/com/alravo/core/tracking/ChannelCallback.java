/*
 * Handles the result of the tracker's channel request. A failure that is not a cancellation is
 * logged and reported to the tracker. It is also sent as an EngineException through the
 * dispatcher's handler, and on the first failure after connecting it clears serverConnected and
 * tells the statistics listener on the main thread. A 200 reply is parsed as JSON for
 * handleChannelResponse, and a 5xx counts as a failed request. Other codes are dropped.
 */
package com.alravo.core.tracking;

import android.os.Message;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.MessageDispatcher;
import com.alravo.core.utils.MessageHandler;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ChannelCallback implements Callback {

    public final TrackerClient tracker;

    public ChannelCallback(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (!call.isCanceled()) {
            Logger2.error("doChannelReq fail " + e.getMessage());
            this.tracker.onRequestFailed();
            // The error is delivered only when the dispatcher has a handler, tagged with that
            // handler's eventWhat.
            MessageDispatcher notifier = MessageDispatcher.instanceFactory.get();
            EngineException error = new EngineException(e);
            MessageHandler handler = notifier.handler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = handler.eventWhat;
                message.obj = error;
                handler.sendMessage(message);
            }
            // Clearing the flag before posting means repeated failures notify the listener once,
            // until serverConnected is set true again.
            if (this.tracker.serverConnected) {
                this.tracker.serverConnected = false;
                TrackerClient this_ = this.tracker;
                if (this_.statisticsListener != null) {
                    TrackerClient.mainHandler.post(() -> notifyServerDisconnected(this_));
                }
            }

        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Replies that arrive after the tracker is destroyed are discarded unread.
        if (!this.tracker.destroyed) {
            int code = response.code();
            if (code == 200) {
                ResponseBody responseBody = response.body();
                JsonObject data;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    data = (JsonObject) GsonUtils.fromJson(body, JsonObject.class);
                    if (data != null) {
                        Logger2.info("channel response body: ");
                        Logger2.printer.json(body);
                        this.tracker.handleChannelResponse(data);
                    }
                } catch (Exception e) {
                    // A null body, unreadable stream or malformed JSON is only logged here, and
                    // the tracker is not told the request failed.
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
                }

            } else if (500 <= code && code < 600) {
                Logger2.error("server response code is " + code);
                this.tracker.onRequestFailed();
            }
        }
    }

    /**
     * Reads the listener again on the main thread, because it may have been cleared between
     * posting and running.
     */
    public static final void notifyServerDisconnected(TrackerClient tracker) {
        P2pStatisticsListener listener = tracker.statisticsListener;
        if (listener != null) {
            listener.onServerConnected(false);
        }

    }
}
