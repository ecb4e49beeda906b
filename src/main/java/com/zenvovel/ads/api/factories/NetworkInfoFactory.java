/*
 * Combines the connection type and connected flag from NetworkHelper's status with Wi-Fi details
 * into a NetworkInfo. getNetworkInfo is the null-on-failure wrapper around createNetworkInfo,
 * which lets exceptions propagate.
 */
package com.zenvovel.ads.api.factories;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;

import com.zenvovel.ads.api.submodels.NetworkInfo;
import com.zenvovel.ads.network.NetworkHelper;
import com.zenvovel.ads.network.impl.NetworkStatus;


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
        return (NetworkInfo) (result instanceof Result.Failure ? null : result);
    }

    public final NetworkInfo createNetworkInfo(Context context) {
        NetworkStatus status = NetworkHelper.INSTANCE.createProvider(context);
        // Wi-Fi details come back null when consent is missing or no known Wi-Fi is found, and
        // that does not fail the whole NetworkInfo.
        return new NetworkInfo(status.getType(), status.isConnected(), WifiInfoFactory.INSTANCE.getWifiDetails(context));
    }
}
