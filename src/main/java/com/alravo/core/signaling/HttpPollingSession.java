/*
 * Holds the state of one HTTP long-polling connection, used in place of the websocket: the client,
 * the call in flight, the listener, and flags shared across callback threads. schedulePoll issues
 * a GET whose PollingCallback schedules the next one, so polling runs as a chain of calls until
 * closed is set. Outgoing messages collect in pendingMessages and go out as POST bodies, and
 * sending keeps only one such POST in flight. stop() ends the chain and reports onClose.
 */
package com.alravo.core.signaling;

import com.alravo.core.tracking.MediaTypes;
import com.alravo.core.utils.HttpClientRegistry;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;

import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpPollingSession {
    public final OkHttpClient client;
    /**
     * Counts consecutive failed polls and is reset by every response; PollingCallback gives up
     * once this passes 3.
     */
    public int retryCount;
    public Call call;
    public PollingSignalListener listener;
    public long lastPollTime;
    /**
     * Holds the previous poll's parsed answer, which is compared with the next answer to slow down
     * repeated replies.
     */
    public JsonArray lastMessage;

    /**
     * May be updated across different threads
     */
    public volatile boolean polling;
    public volatile boolean sending;
    public volatile boolean closed;

    public final ConcurrentLinkedQueue<LinkedHashMap<String, Object>> pendingMessages = new ConcurrentLinkedQueue<LinkedHashMap<String, Object>>();

    public HttpPollingSession(String addr) {
        url = StringsKt.startsWith(addr, "wss", false) ? "https" + addr.substring(3) : StringsKt.startsWith(addr, "ws", false) ? "http" + addr.substring(2) : addr;

        OkHttpClient factory = (OkHttpClient) HttpClientRegistry.factory.getValue();

        OkHttpClient.Builder builder = factory.newBuilder();
        // In OkHttp a zero timeout means no timeout, so a held poll request is never cut off by
        // the client.
        builder.connectTimeout(0L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(0L, TimeUnit.MILLISECONDS);
        builder.readTimeout(0L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(false);

        client = builder.build();
    }

    public final void stop() {
        // It acts only while polling, so a second call does nothing. Cancelling the stored call
        // makes PollingCallback see isCanceled, so it neither retries nor reports an error.
        if (polling) {
            closed = true;
            polling = false;
            Call call = this.call;
            if (call != null) {
                call.cancel();
            }

            PollingSignalListener pollingSignalListener = listener;
            if (pollingSignalListener != null) {
                pollingSignalListener.onClose();
            }
        }
    }

    public static final void schedulePoll(HttpPollingSession httpPollingSession) {
        if (httpPollingSession.closed) {
            return;
        }

        // PollingCallback reads lastPollTime to decide whether to wait before repeating. Storing
        // call lets stop() cancel it.
        httpPollingSession.lastPollTime = System.currentTimeMillis();
        Call call = httpPollingSession.client.newCall(httpPollingSession.buildRequest(false, false, ""));
        call.enqueue(new PollingCallback(httpPollingSession));
        httpPollingSession.call = call;
    }

    public final String url;

    public final Request buildRequest(boolean hello, boolean withBody, String body) {
        // Without withBody the builder stays a GET request.
        String url = hello ? this.url + "&hello" : this.url;

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (withBody) builder.post(RequestBody.create(body, MediaTypes.jsonMediaType));
        return builder.build();
    }
}
