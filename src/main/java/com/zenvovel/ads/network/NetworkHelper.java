/*
 * Entry point for connectivity checks: each call builds a fresh ModernNetworkInfo for the given
 * context and asks it.
 */
package com.zenvovel.ads.network;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.zenvovel.ads.network.impl.ModernNetworkInfo;
import com.zenvovel.ads.network.impl.NetworkStatus;


public final class NetworkHelper {

    public static final NetworkHelper INSTANCE = new NetworkHelper();

    private NetworkHelper() { }

    public final NetworkStatus createProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ModernNetworkInfo(context);
    }

    public final boolean isConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean isConnected = createProvider(context).isConnected();
        // A null answer is reported as connected, so an unknown state yields true;
        // ModernNetworkInfo itself always answers true or false.
        return isConnected != null ? isConnected.booleanValue() : true;
    }
}
