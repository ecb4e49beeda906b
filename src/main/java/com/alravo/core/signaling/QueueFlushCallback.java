package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import java.io.IOException;
import java.util.Map;

import unnamed.eo3;
import unnamed.j00;
import kotlin.jvm.internal.Intrinsics;
import unnamed.lm2;
import unnamed.od4;
import unnamed.y00;
import unnamed.zm2;

/**
 * Completes a batched send and flushes any messages queued meanwhile.
 */
public final class QueueFlushCallback implements y00 {
    public final HttpPollingSession session;

    public QueueFlushCallback(HttpPollingSession httpPollingSession) {
        this.session = httpPollingSession;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // A failed send drops its batch; clearing the flag lets the next send go out.
        session.sending = false;
    }

    @Override
    public final void onResponse(j00 call, od4 response) {
        session.sending = false;
        // Drains messages added while the previous request was in flight, one request at a time.
        if (!session.pendingMessages.isEmpty()) {
            HttpPollingSession session2 = session;
            lm2 msgArray = new lm2();
            for (Map<?, ?> map : session2.pendingMessages) {
                zm2 jsonElement = GsonUtils.gson.m(map);
                msgArray.f(jsonElement);
            }

            // The flag is set before clearing the queue so concurrent senders keep queuing rather
            // than starting a second request.
            session2.sending = true;
            session2.pendingMessages.clear();
            eo3 okhttpClient = session2.client;
            String json = JsonAccessorsKt.toJson(msgArray);
            Intrinsics.checkNotNull(json);
            okhttpClient.b(session2.buildRequest(false, true, json))
                    .n(new QueueFlushCallback(session2));
        }
    }
}
