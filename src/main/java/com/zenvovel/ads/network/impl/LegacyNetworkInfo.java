/*
 * NetworkStatus built on the older NetworkInfo API. The active network info is fetched once per
 * instance, on the first query, and every later query answers from that snapshot, so a long-lived
 * instance keeps its first reading. If the connectivity service is missing, reports no active
 * network or throws, the snapshot is null and all three queries return null.
 */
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


public final class LegacyNetworkInfo implements NetworkStatus {

    /**
     * Resolved on first use; null when the system service is not a ConnectivityManager.
     */
    private final Lazy connectivityManager$delegate;
    /**
     * Depends on connectivityManager$delegate, which it forces the first time it is read.
     */
    private final Lazy networkInfo$delegate;

    public LegacyNetworkInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.connectivityManager$delegate = LazyKt.lazy(() -> connectivityManagerOf(context));
        this.networkInfo$delegate = LazyKt.lazy(() -> readNetworkInfo(this));
    }

    public static final ConnectivityManager connectivityManagerOf(Context context) {
        return connectivityManager_delegate$lambda$1$lambda$0(context);
    }

    private static final ConnectivityManager connectivityManager_delegate$lambda$1$lambda$0(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
    }

    public static final NetworkInfo readNetworkInfo(LegacyNetworkInfo legacyNetworkInfo) {
        return loadNetworkInfo(legacyNetworkInfo);
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public Boolean hasVpnTransport() {
        NetworkInfo networkInfo = getNetworkInfo();
        if (networkInfo != null) {
            // Null means no active network info.
            return Boolean.valueOf(networkInfo.getType() == ConnectivityManager.TYPE_VPN);
        }
        return null;
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public NetworkType getType() {
        NetworkInfo networkInfo = getNetworkInfo();
        // A missing snapshot becomes a null type code, which fails every comparison below and ends
        // in a null result.
        Integer typeOrNull = networkInfo != null ? Integer.valueOf(networkInfo.getType()) : null;
        // BLUETOOTH and ETHERNET are checked before the cellular set.
        if (typeOrNull != null && typeOrNull.intValue() == ConnectivityManager.TYPE_BLUETOOTH) {
            return NetworkType.BLUETOOTH;
        }
        if (typeOrNull != null && typeOrNull.intValue() == ConnectivityManager.TYPE_ETHERNET) {
            return NetworkType.ETHERNET;
        }
        // The mobile types all reach CELLULAR; only TYPE_WIFI gives WIFI and any other value gives
        // null.
        if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_MOBILE) {
            if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_MOBILE_DUN) {
                if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                    if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_MOBILE_MMS) {
                        if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_MOBILE_SUPL) {
                            if (typeOrNull == null || typeOrNull.intValue() != ConnectivityManager.TYPE_WIFI) {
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
            // Reports the snapshot's connected flag, not a fresh reading.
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
            // Any throwable from the lookup is captured as a failure and turned into null just
            // below, so callers never see the exception.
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
