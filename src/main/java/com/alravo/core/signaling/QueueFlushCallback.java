package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completes a batched send and flushes any messages queued meanwhile.
 */
public final class QueueFlushCallback implements Callback {
    public final HttpPollingSession session;

    public QueueFlushCallback(HttpPollingSession httpPollingSession) {
        this.session = httpPollingSession;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A failed send drops its batch; clearing the flag lets the next send go out.
        session.sending = false;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        session.sending = false;
        response.close();
        // Drains messages added while the previous request was in flight, one request at a time.
        if (!session.pendingMessages.isEmpty()) {
            JsonArray msgArray = new JsonArray();
            // Each message is taken off the queue as it is copied, so one added meanwhile stays
            // for the next request.
            for (Map<?, ?> map; (map = session.pendingMessages.poll()) != null; ) {
                JsonElement jsonElement = GsonUtils.gson.toJsonTree(map);
                msgArray.add(jsonElement);
            }

            // The flag is set before the request goes out so concurrent senders keep queuing
            // rather than starting a second request.
            session.sending = true;
            OkHttpClient okhttpClient = session.client;
            String json = JsonAccessorsKt.toJson(msgArray);
            Intrinsics.checkNotNull(json);
            okhttpClient.newCall(session.buildRequest(false, true, json))
                    .enqueue(new QueueFlushCallback(session));
        }
    }
}
