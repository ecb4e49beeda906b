package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import unnamed.i64;
import unnamed.j00;
import unnamed.lm2;
import unnamed.od4;
import unnamed.vd4;
import unnamed.y00;

/**
 * Handles one long-poll reply and schedules the next poll.
 */
public final class PollingCallback implements y00 {
    public final HttpPollingSession session;

    public PollingCallback(HttpPollingSession httpPollingSession) {
        this.session = httpPollingSession;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // Failures after stop() or cancellation are ignored.
        if (!((i64) call).q && session.polling) {
            // Allows retries while the count is 0..3, so five consecutive failures end polling.
            if (session.retryCount <= 3) {
                session.retryCount++;
                HttpPollingSession.schedulePoll(session);
            } else {
                session.polling = false;
                PollingSignalListener pollingSignalListener = session.listener;
                if (pollingSignalListener != null) {
                    pollingSignalListener.onError(e);
                }
            }
        }
    }

    @Override
    public final void onResponse(j00 call, od4 response) {
        long elapsed;
        // Any successful reply resets the failure count.
        session.retryCount = 0;
        lm2 msgs = null;

        vd4 body = response.g;
        if (body != null) {
            String string = body.string();
            if (string != null) {
                msgs = GsonUtils.fromJson(string, lm2.class);
            }
        }
        if (msgs != null) {
            PollingSignalListener listener = session.listener;
            if (listener != null) {
                listener.onMessage(msgs);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        elapsed = currentTimeMillis - session.lastPollTime;
        // Identical replies within 10 s are throttled: a repeat 4000 ms after the poll started
        // sleeps 6000 ms, blocking this callback thread.
        if (session.lastMessage != null && session.lastMessage.equals(msgs) && elapsed < 10000) {
            try {
                Thread.sleep(10000 - elapsed);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
        session.lastMessage = msgs;
        HttpPollingSession.schedulePoll(session);
    }
}
