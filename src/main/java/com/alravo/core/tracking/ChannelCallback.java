package com.alravo.core.tracking;

import android.os.Message;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.ErrorHandler;
import com.alravo.core.utils.ErrorNotifier;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import unnamed.i64;
import unnamed.j00;
import kotlin.jvm.internal.Intrinsics;
import unnamed.od4;
import unnamed.tn2;
import unnamed.vd4;
import unnamed.y00;
import unnamed.yd4;

public final class ChannelCallback implements y00 {

    public final TrackerClient tracker;

    public ChannelCallback(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // A cancelled call is ignored so that tearing down the client does not count as a server
        // failure.
        if (!((i64) call).q) {
            Logger2.error("doChannelReq fail " + e.getMessage());
            this.tracker.onRequestFailed();
            ErrorNotifier notifier = (ErrorNotifier) ErrorNotifier.instance.a();
            EngineException error = new EngineException((Throwable) e);
            ErrorHandler handler = notifier.handler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                // The error goes to the handler registered with the notifier, if any, as a message
                // with its configured code.
                message.what = handler.messageWhat;
                message.obj = error;
                handler.sendMessage(message);
            }
            // The listener is told only on the change from connected to disconnected, and on the
            // main thread.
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
    public final void onResponse(j00 call, od4 response) {
        // Responses arriving after destroy are dropped.
        if (!this.tracker.destroyed) {
            int code = response.d;
            if (code == 200) {
                vd4 responseBody = response.g;
                tn2 data;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    // A null result from parsing the body is skipped without logging.
                    data = (tn2) GsonUtils.fromJson(body, tn2.class);
                    if (data != null) {
                        Logger2.info("channel response body: ");
                        Logger2.printer.json(body);
                        this.tracker.handleChannelResponse(data);
                    }
                } catch (Exception e) {
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), (Throwable) e));
                }

            } else if (500 <= code && code < 600) {
                Logger2.error(yd4.l(code, "server response code is "));
                this.tracker.onRequestFailed();
            }
        }
    }

    public static final void notifyServerDisconnected(TrackerClient tracker) {
        P2pStatisticsListener listener = tracker.statisticsListener;
        if (listener != null) {
            listener.onServerConnected(false);
        }

    }
}
