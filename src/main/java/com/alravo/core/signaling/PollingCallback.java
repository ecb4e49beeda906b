/*
 * Handles each long-poll reply and schedules the next poll, which keeps an HttpPollingSession's
 * polling loop running. A reply resets the retry count and hands a parsed JSON array to the
 * session listener. When the same answer repeats, it waits before polling again. A failure either
 * retries or, after too many in a row, stops polling and reports the error.
 */
package com.alravo.core.signaling;

import com.alravo.core.utils.GsonUtils;

import com.google.gson.JsonArray;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PollingCallback implements Callback {
    public final HttpPollingSession session;

    public PollingCallback(HttpPollingSession httpPollingSession) {
        this.session = httpPollingSession;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A cancelled call, such as stop() makes, is neither retried nor reported. Counts 0 to 3
        // retry, so up to four retries follow, and the fifth failure in a row sets polling to
        // false and calls onError.
        if (!call.isCanceled() && session.polling) {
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
    public final void onResponse(Call call, Response response) throws IOException {
        long elapsed;
        session.retryCount = 0;
        JsonArray msgs = null;

        ResponseBody body = response.body();
        if (body != null) {
            String string = body.string();
            if (string != null) {
                msgs = (JsonArray) GsonUtils.fromJson(string, JsonArray.class);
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
        // When the answer equals the last one and under 10 s have passed since the poll began, the
        // thread sleeps for the rest of the 10 s; for example, an elapsed time of 3000 ms sleeps
        // 7000 ms. A null answer never equals a stored array, so it never waits.
        if (session.lastMessage != null && session.lastMessage.equals(msgs) && elapsed < 10000) {
            try {
                Thread.sleep(10000 - elapsed);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
        // Stored even when null, so a null answer never causes a wait on the next round.
        session.lastMessage = msgs;
        HttpPollingSession.schedulePoll(session);
    }
}
