package com.alravo.core.utils.WsManager;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread the websocket managers' reconnect timers run on. */
public final class WsHandler {
    public static final Handler handler;

    static {
        // One thread for the whole process, started when the class loads and never quit.
        HandlerThread thread = new HandlerThread("WsHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private WsHandler() {
    }
}
