package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import java.io.IOException;

import unnamed.i64;
import unnamed.j00;
import kotlin.jvm.internal.Intrinsics;
import unnamed.lx1;
import unnamed.od4;
import unnamed.tn2;
import unnamed.vd4;
import unnamed.y00;

/**
 * Handles the hello request that opens a polling session.
 */
public final class HelloCallback implements y00 {
    public final HttpPollingSession session;
    public final lx1 onHello;

    public HelloCallback(HttpPollingSession httpPollingSession, lx1 onHello) {
        this.session = httpPollingSession;
        this.onHello = onHello;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // Marking the session closed stops schedulePoll from issuing further polls.
        session.closed = true;
        // A cancelled call is not reported as an error, so stop() does not raise a spurious
        // failure.
        if (!((i64) call).q) {
            PollingSignalListener pollingSignalListener = session.listener;
            if (pollingSignalListener != null) {
                pollingSignalListener.onError(e);
            }
        }
    }

    @Override
    public final void onResponse(j00 call, od4 response) {
        // Polling is flagged before the reply is parsed, so sendMessage queues over HTTP even if
        // the reply turns out invalid.
        session.polling = true;
        onHello.invoke();
        vd4 body = response.g;
        Intrinsics.checkNotNull(body);
        String string = body.string();

        // An unparsable hello reply is reported through onError with a null exception.
        tn2 json = GsonUtils.fromJson(string, tn2.class);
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
            // The "ver" value becomes the protocol version that selects the "to" or "to_peer_id"
            // field.
            pollingSignalListener2.onOpen(JsonAccessorsKt.getInt(json, "ver"));
        }
    }
}
