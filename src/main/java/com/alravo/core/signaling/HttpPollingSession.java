package com.alravo.core.signaling;

import com.alravo.core.abs.mpd.manifest.ManifestTextUtils;
import com.alravo.core.utils.HttpClientRegistry;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import unnamed.d05;
import unnamed.db4;
import unnamed.do3;
import unnamed.eo3;
import unnamed.fb4;
import unnamed.hy2;
import unnamed.i64;
import unnamed.j00;
import unnamed.lm2;
import unnamed.ob4;

/**
 * HTTP fallback for a websocket address: a long-poll loop for receiving and a queued POST channel
 * for sending.
 */
public final class HttpPollingSession {
    public final eo3 client;
    public int retryCount;
    public j00 call;
    public PollingSignalListener listener;
    public long lastPollTime;
    public lm2 lastMessage;

    /**
     * May be updated across different threads
     */
    public volatile boolean polling;
    public volatile boolean sending;
    public volatile boolean closed;

    public final ConcurrentLinkedQueue<LinkedHashMap<String, Object>> pendingMessages = new ConcurrentLinkedQueue<LinkedHashMap<String, Object>>();

    public HttpPollingSession(String addr) {
        url = d05.P(addr, "wss", false) ? d05.N(addr, "wss", "https") : d05.N(addr, "ws", "http");

        eo3 factory = HttpClientRegistry.httpClientFactory.get();

        do3 builder = factory.a();
        // Zero timeouts mean no limit, so a long poll can stay open until the server answers.
        builder.b(0L, TimeUnit.MILLISECONDS);
        builder.g(0L, TimeUnit.MILLISECONDS);
        builder.c(0L, TimeUnit.MILLISECONDS);
        builder.f = false;

        client = new eo3(builder);
    }

    /**
     * Only acts while polling, so repeated calls report onClose once.
     */
    public final void stop() {
        if (polling) {
            // closed is set before cancelling so the cancelled call's callbacks do not reschedule.
            closed = true;
            polling = false;
            j00 call = this.call;
            if (call != null) {
                ((i64) call).cancel();
            }

            PollingSignalListener pollingSignalListener = listener;
            if (pollingSignalListener != null) {
                pollingSignalListener.onClose();
            }
        }
    }

    public static final void schedulePoll(HttpPollingSession httpPollingSession) {
        // A closed session never starts another poll; this ends the loop.
        if (httpPollingSession.closed) {
            return;
        }

        // Recorded so PollingCallback can measure how long the poll took.
        httpPollingSession.lastPollTime = System.currentTimeMillis();
        i64 call = httpPollingSession.client.b(httpPollingSession.buildRequest(false, false, ""));
        call.n(new PollingCallback(httpPollingSession));
        httpPollingSession.call = call;
    }

    public final String url;

    public final fb4 buildRequest(boolean hello, boolean withBody, String body) {
        // A hello request adds "&hello" to the query.
        String url = hello ? ManifestTextUtils.appendQuery(new StringBuilder(), this.url, "&hello") : this.url;

        db4 builder = new db4();
        builder.h(url);
        if (withBody) builder.g(ob4.create(hy2.k("application/json; charset=utf-8"), body));
        return new fb4(builder);
    }
}
