package com.zenvovel.ads.network.impl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvovel.ads.network.models.NetworkType;


/**
 * NetworkStatus backed by the older NetworkInfo API of the active network.
 */
public final class LegacyNetworkInfo implements NetworkStatus {

    private final Lazy connectivityManager$delegate;
    private final Lazy networkInfo$delegate;

    public LegacyNetworkInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.connectivityManager$delegate = LazyKt.lazy(() -> connectivityManagerOf(context));
        // Active NetworkInfo is read once per instance and cached.
        this.networkInfo$delegate = LazyKt.lazy(() -> readNetworkInfo(this));
    }

    public static final ConnectivityManager connectivityManagerOf(Context context) {
        return connectivityManager_delegate$lambda$1$lambda$0(context);
    }

    private static final ConnectivityManager connectivityManager_delegate$lambda$1$lambda$0(Context context) {
        Object systemService = context.getSystemService("connectivity");
        return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
    }

    public static final NetworkInfo readNetworkInfo(LegacyNetworkInfo legacyNetworkInfo) {
        return loadNetworkInfo(legacyNetworkInfo);
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public Boolean hasInternetTransport() {
        NetworkInfo networkInfo = getNetworkInfo();
        if (networkInfo != null) {
            // Type 17 is the only one treated as true; null means no active network info.
            return Boolean.valueOf(networkInfo.getType() == 17);
        }
        return null;
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public NetworkType getType() {
        NetworkInfo networkInfo = getNetworkInfo();
        // A null NetworkInfo gives a null type, which falls through to a null result.
        Integer typeOrNull = networkInfo != null ? Integer.valueOf(networkInfo.getType()) : null;
        // Type 7 maps to BLUETOOTH and 9 to ETHERNET; these are checked before the cellular set.
        if (typeOrNull != null && typeOrNull.intValue() == 7) {
            return NetworkType.BLUETOOTH;
        }
        if (typeOrNull != null && typeOrNull.intValue() == 9) {
            return NetworkType.ETHERNET;
        }
        // Types 0, 2, 3, 4 and 5 all reach CELLULAR; only 1 gives WIFI and any other value gives
        // null.
        if (typeOrNull == null || typeOrNull.intValue() != 0) {
            if (typeOrNull == null || typeOrNull.intValue() != 4) {
                if (typeOrNull == null || typeOrNull.intValue() != 5) {
                    if (typeOrNull == null || typeOrNull.intValue() != 2) {
                        if (typeOrNull == null || typeOrNull.intValue() != 3) {
                            if (typeOrNull == null || typeOrNull.intValue() != 1) {
                                return null;
                            }
                            return NetworkType.WIFI;
                        }
                    }
                }
            }
        }
        return NetworkType.CELLULAR;
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public Boolean isConnected() {
        NetworkInfo networkInfo = getNetworkInfo();
        if (networkInfo != null) {
            // Null when no info is available, which NetworkHelper treats as connected.
            return Boolean.valueOf(networkInfo.isConnected());
        }
        return null;
    }

    private static final NetworkInfo loadNetworkInfo(LegacyNetworkInfo legacyNetworkInfo) {
        Object result;
        try {
            ConnectivityManager connectivityManager = legacyNetworkInfo.getConnectivityManager();
            result = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        } catch (Throwable th) {
            // Exceptions from the manager become a failure and are then returned as null.
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (NetworkInfo) result;
    }

    private final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager$delegate.getValue();
    }

    private final NetworkInfo getNetworkInfo() {
        return (NetworkInfo) networkInfo$delegate.getValue();
    }
}
