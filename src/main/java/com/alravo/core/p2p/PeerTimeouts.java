package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler on which peers' connect timeouts run. */
public final class PeerTimeouts {
    /**
     * Tasks posted here run on the main thread and must not block it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private PeerTimeouts() {
    }
}
