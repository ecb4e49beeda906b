/*
 * Holds settings that WebSocketManager reads straight from its fields. The defaults are a 30000 ms
 * initial reconnect delay, a 1.5 backoff multiplier and no hosts; wsUrl must be set before the
 * manager is built.
 */
package com.alravo.core.utils.WsManager;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import okhttp3.OkHttpClient;

public final class WsManagerBuilder {
    public final Context context;
    public String wsUrl;
    public int initialDelay;
    public double backoffMultiplier;
    public List hosts;
    public OkHttpClient client;

    public WsManagerBuilder(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.hosts = CollectionsKt.emptyList();
        this.context = mContext;
        this.initialDelay = 30000;
        this.backoffMultiplier = 1.5;
    }
}
