/*
 * Keeps one OkHttp websocket to a fixed URL and reconnects it with capped exponential backoff.
 * connect checks the network, marks status 0, lazily builds the client and request and opens the
 * socket asynchronously; WsListener then sets status 1 on open or -1 on close or failure, and a
 * failure calls scheduleReconnect, which marks status 2 and posts reconnectTask on
 * WsHandler.handler. Status reads and writes share this object's monitor with WsListener.
 * startConnect and stopConnect toggle manualStop, which gates scheduleReconnect.
 */
package com.alravo.core.utils.WsManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alravo.core.logger.Logger2;
import com.alravo.core.signaling.SignalWsListener;
import com.alravo.core.utils.DomainFailoverInterceptor;
import com.alravo.core.utils.DomainRotator;
import com.alravo.core.utils.HttpClientRegistry;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

public final class WebSocketManager implements IWsManager {

    public final Context context;

    public SignalWsListener signalCallback;
    public WebSocket webSocket;
    public OkHttpClient client;

    public final String wsUrl;
    public List hosts;
    public Request request;

    public final boolean reconnectEnabled;
    public boolean manualStop;
    public final int initialDelay;
    /**
     * Starts at zero, which scheduleReconnect treats as start at initialDelay; stopConnect and
     * WsListener.onOpen reset it to initialDelay, so the first wait after a successful open is one
     * step longer.
     */
    public int reconnectDelay;
    public int reconnectAttempts;
    public final int maxAttempts;
    public final int maxDelay;
    public final double backoffMultiplier;
    /**
     * -1 idle or failed, 0 connecting, 1 open, 2 retry pending; read and written under this
     * object's monitor.
     */
    public int status;

    public final Runnable reconnectTask = () -> reconnect(this);

    public final ReentrantLock lock;

    private boolean hostSelectorApplied;

    public final WsListener wsListener = new WsListener(this);

    public WebSocketManager(WsManagerBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");

        this.hosts = CollectionsKt.emptyList();
        this.status = -1;

        this.context = builder.context;
        String url = builder.wsUrl;
        // A builder without wsUrl makes construction fail with
        // UninitializedPropertyAccessException.
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wsUrl");
            throw null;
        }
        this.wsUrl = url;
        // Retry limits are fixed here rather than taken from the builder: retries enabled, 50 as
        // the attempt limit, waits capped at 600000 ms.
        this.reconnectEnabled = true;
        this.initialDelay = builder.initialDelay;
        this.backoffMultiplier = builder.backoffMultiplier;
        this.maxDelay = 600000;
        this.maxAttempts = 50;
        this.client = builder.client;
        this.hosts = builder.hosts;

        this.lock = new ReentrantLock();
    }

    public synchronized boolean isWsConnected() {
        return this.getCurrentStatus() == 1;
    }

    public boolean sendMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        return this.send(msg);
    }

    public boolean sendMessage(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        return this.send(byteString);
    }

    public void startConnect() {
        this.manualStop = false;
        this.connect();
    }

    public void stopConnect() {
        // Set first so scheduleReconnect, including one triggered by the close below, posts
        // nothing.
        this.manualStop = true;

        // Drops any pending reconnectTask along with every other post on this handler.
        WsHandler.handler.removeCallbacksAndMessages(null);

        this.reconnectAttempts = 0;
        this.reconnectDelay = this.initialDelay;

        int currentStatus = this.getCurrentStatus();
        if (currentStatus != -1) {
            this.setCurrentStatus(-1);

            boolean closeFailed = false;
            WebSocket socket = this.webSocket;
            if (socket != null)
                closeFailed = true ^ socket.close(1000, "normal close");

            // OkHttp's close returns false when the socket is already closing or failed; the
            // callback is then told directly with code 1001.
            if (closeFailed) {
                SignalWsListener callback = this.signalCallback;
                if (callback != null) {
                    callback.handleClose(1001, "abnormal close");
                }
            }
        }

    }

    /**
     * Sends only while status is 1 and a socket has been stored; otherwise returns false without
     * retrying. A rejected send, which OkHttp reports when the socket is closing or its outgoing
     * queue is full, triggers scheduleReconnect.
     */
    public boolean send(Object message) {
        WebSocket socket = this.webSocket;
        if (socket != null) {
            int currentStatus = this.getCurrentStatus();
            if (currentStatus == 1) {
                boolean sent;
                if (message instanceof String) {
                    socket = this.webSocket;
                    Intrinsics.checkNotNull(socket);

                    String text = (String) message;
                    // A text frame carries the UTF-8 bytes; below, a binary frame.
                    sent = socket.send(text);
                } else {
                    sent = false;
                    if (message instanceof ByteString) {
                        socket = this.webSocket;
                        Intrinsics.checkNotNull(socket);

                        ByteString bytes = (ByteString) message;
                        sent = socket.send(bytes);
                    }
                }

                if (!sent) {
                    this.scheduleReconnect();
                }

                return sent;
            }
        }

        return false;
    }

    /**
     * Throws NullPointerException until WsListener.onOpen has stored a socket.
     */
    public WebSocket getWebSocket() {
        WebSocket socket = this.webSocket;
        Intrinsics.checkNotNull(socket);

        return socket;
    }

    public synchronized int getCurrentStatus() {
        return this.status;
    }

    public synchronized void setCurrentStatus(int code) {
        this.status = code;
    }

    /**
     * Synchronized so that two callers, such as a posted reconnectTask and startConnect, cannot
     * both pass the status check and open two sockets.
     */
    public synchronized void connect() {
        boolean available = false;

        Context ctx = this.context;
        if (ctx != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null) {
                available = networkInfo.isAvailable();
            }
        }

        // Offline: mark idle and return; no retry is scheduled from here.
        if (!available) {
            this.setCurrentStatus(-1);
        } else {
            int currentStatus = this.getCurrentStatus();
            // A connect in flight or an open socket makes repeat calls no-ops.
            if (currentStatus == 0 || currentStatus == 1) {
                return;
            }

            this.setCurrentStatus(0);

            if (null == this.client) {
                OkHttpClient.Builder clientBuilder = ((OkHttpClient) HttpClientRegistry.factory.getValue()).newBuilder();
                // Copies the registry's shared client settings and lets OkHttp retry the TCP
                // connect itself.
                clientBuilder.retryOnConnectionFailure(true);
                this.client = clientBuilder.build();
            }

            // With several hosts configured, the client gets a host selector
            if (this.hosts.size() > 1 && !this.hostSelectorApplied) {
                DomainRotator hostSelector = new DomainRotator(this.hosts);
                OkHttpClient hostClient = null;
                OkHttpClient current = this.client;
                if (current != null) {
                    OkHttpClient.Builder clientBuilder = current.newBuilder();
                    clientBuilder.addInterceptor(new DomainFailoverInterceptor(hostSelector));
                    hostClient = clientBuilder.build();
                    // Set so later reconnects reuse this client instead of stacking another
                    // interceptor.
                    this.hostSelectorApplied = true;
                }

                this.client = hostClient;
            }

            if (null == this.request) {
                Request.Builder requestBuilder = new Request.Builder();

                requestBuilder.url(this.wsUrl);
                this.request = requestBuilder.build();
            }

            try {
                this.lock.lockInterruptibly();

                try {
                    OkHttpClient okHttpClient = this.client;
                    Intrinsics.checkNotNull(okHttpClient);

                    Request wsRequest = this.request;
                    Intrinsics.checkNotNull(wsRequest);

                    WsListener listener = this.wsListener;
                    // Returns at once; the outcome arrives on wsListener, and webSocket keeps its
                    // old value until onOpen stores the new one.
                    okHttpClient.newWebSocket(wsRequest, listener);
                } finally {
                    this.lock.unlock();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Body of reconnectTask: logs the signal name when a callback is attached, then runs connect,
     * which rechecks network and status.
     */
    public static final void reconnect(WebSocketManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");

        SignalWsListener callback = manager.signalCallback;
        if (callback != null) {
            Logger2.warn(callback.signaling.signalName.concat(" signal reconnect"));
        }

        manager.connect();
    }

    public void scheduleReconnect() {
        // Proceeds only when retries are enabled and stopConnect has not been called since the
        // last startConnect.
        if (!(!this.reconnectEnabled | this.manualStop)) {
            boolean available = false;

            Context ctx = this.context;
            NetworkInfo networkInfo;
            if (ctx != null) {
                networkInfo = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo != null) {
                    available = networkInfo.isAvailable();
                }
            }

            if (!available) {
                this.setCurrentStatus(-1);
            } else {
                this.setCurrentStatus(2);

                // Counts from 0, so with maxAttempts 50 up to 51 retries are posted; after that,
                // failures only set status 2.
                if (this.reconnectAttempts <= this.maxAttempts) {
                    // Exponential backoff, capped at maxDelay
                    if (0 == this.reconnectDelay) {
                        this.reconnectDelay = this.initialDelay;
                    } else {
                        // With builder defaults after an open, 30000 becomes 45000, then 67500,
                        // 101250 and so on; the cast saturates at Integer.MAX_VALUE rather than
                        // wrapping, and Math.min below clamps each wait to 600000 ms.
                        this.reconnectDelay = (int)((double)this.reconnectDelay * this.backoffMultiplier);
                    }

                    WsHandler.handler.postDelayed(this.reconnectTask, (long)Math.min(this.reconnectDelay, this.maxDelay));

                    ++this.reconnectAttempts;
                }
            }

        }
    }

}
