package com.zenvovel.ads.api.factories;

import android.content.Context;

import com.zenvovel.ads.api.submodels.NetworkInfo;
import com.zenvovel.ads.network.NetworkManager;
import com.zenvovel.ads.network.impl.NetworkStatus;

import unnamed.Failure;
import unnamed.ResultKt;

public final class NetworkInfoFactory {
    public static final NetworkInfoFactory INSTANCE = new NetworkInfoFactory();

    private NetworkInfoFactory() {}

    /** Returns the network info, or null if it could not be built. */
    public final NetworkInfo getNetworkInfo(Context context) {
        Object result;
        try {
            result = INSTANCE.createNetworkInfo(context);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (NetworkInfo) (result instanceof Failure ? null : result);
    }

    /**
     * Throws on failure; getNetworkInfo is the variant that returns null instead.
     */
    public final NetworkInfo createNetworkInfo(Context context) {
        NetworkStatus status = NetworkManager.INSTANCE.getStatus(context);
        // getWifiDetails returns null on its own failures, so a missing Wi-Fi connection does not
        // null the whole NetworkInfo.
        return new NetworkInfo(status.getType(), status.isConnected(), WifiInfoFactory.INSTANCE.getWifiDetails(context));
    }
}
