/*
 * Handles the reply to the hello request that starts HTTP polling. On a reply, it marks the
 * session as polling and runs the onHello action, which SignalWsListener uses to schedule the
 * first poll. It then parses the body as a JSON object and reports its "ver" field to the session
 * listener as the protocol version. On a failure, it marks the session closed and reports an error
 * only when the call was not cancelled.
 */
package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import com.google.gson.JsonObject;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class HelloCallback implements Callback {
    public final HttpPollingSession session;
    public final Function0<Unit> onHello;

    public HelloCallback(HttpPollingSession httpPollingSession, Function0<Unit> onHello) {
        this.session = httpPollingSession;
        this.onHello = onHello;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // closed stays true until SignalWsListener sends a new hello, so schedulePoll does nothing
        // until then.
        session.closed = true;
        if (!call.isCanceled()) {
            PollingSignalListener pollingSignalListener = session.listener;
            if (pollingSignalListener != null) {
                pollingSignalListener.onError(e);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // polling is set and onHello runs before the body is read, so the first poll goes out even
        // when the body later fails to parse.
        session.polling = true;
        onHello.invoke();
        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        String string = body.string();

        JsonObject json = (JsonObject) GsonUtils.fromJson(string, JsonObject.class);
        // When parsing gives null, onError receives a null exception, which PollingSignalListener
        // treats as a close without logging.
        if (json == null) {
            PollingSignalListener pollingSignalListener = session.listener;
            if (pollingSignalListener != null) {
                pollingSignalListener.onError(null);
                return;
            }
            return;
        }

        PollingSignalListener pollingSignalListener2 = session.listener;
        if (pollingSignalListener2 != null) {
            pollingSignalListener2.onOpen(JsonAccessorsKt.getInt(json, "ver"));
        }
    }
}
