/*
 * NetworkStatus built on the Network and NetworkCapabilities APIs. Three lazy values form a chain:
 * the capabilities need the active network, which needs the ConnectivityManager. Each is computed
 * once per instance on first use, so answers are a snapshot taken at the first query. Lookup
 * failures and a missing service become null rather than exceptions. The capability-based queries
 * then return null, while isConnected returns false.
 */
package com.zenvovel.ads.network.impl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.zenvovel.ads.network.models.NetworkType;


public final class ModernNetworkInfo implements NetworkStatus {

    private final Lazy capabilities$delegate;
    private final Lazy connectivityManager$delegate;
    private final Lazy activeNetwork$delegate;

    public ModernNetworkInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Declaration order does not matter here: each lambda runs only when its value is first
        // read, after the constructor has set all three fields.
        this.capabilities$delegate = LazyKt.lazy(() -> readCapabilities(this));
        this.connectivityManager$delegate = LazyKt.lazy(() -> connectivityManagerOf(context));
        this.activeNetwork$delegate = LazyKt.lazy(() -> readActiveNetwork(this));
    }

    private final NetworkCapabilities getCapabilities() {
        return (NetworkCapabilities) capabilities$delegate.getValue();
    }

    public static final Network readActiveNetwork(ModernNetworkInfo modernNetworkInfo) {
        return loadActiveNetwork(modernNetworkInfo);
    }

    private static final ConnectivityManager connectivityManager_delegate$lambda$2$lambda$0(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
    }

    public static final ConnectivityManager connectivityManagerOf(Context context) {
        return connectivityManager_delegate$lambda$2$lambda$0(context);
    }

    public static final NetworkCapabilities readCapabilities(ModernNetworkInfo modernNetworkInfo) {
        return loadCapabilities(modernNetworkInfo);
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public Boolean hasVpnTransport() {
        NetworkCapabilities capabilities = getCapabilities();
        if (capabilities != null) {
            // The result is null when capabilities cannot be read.
            return Boolean.valueOf(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
        }
        return null;
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public NetworkType getType() {
        NetworkCapabilities capabilities = getCapabilities();
        if (capabilities == null) {
            return null;
        }
        // Transports are tested in a fixed order and the first match wins; a network carrying both
        // cellular and Wi-Fi transports is reported as CELLULAR.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkType.BLUETOOTH;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.CELLULAR;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        // Wi-Fi Aware counts as WIFI; any other transport, such as VPN alone, gives null.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            return NetworkType.WIFI;
        }
        return null;
    }

    @Override // com.zenvovel.ads.network.impl.NetworkStatus
    public Boolean isConnected() {
        // Never returns null: a missing or unreadable active network gives false, and having an
        // active network counts as connected without checking capabilities.
        return Boolean.valueOf(getActiveNetwork() != null);
    }

    private static final NetworkCapabilities loadCapabilities(ModernNetworkInfo modernNetworkInfo) {
        Object result;
        try {
            Network activeNetwork = modernNetworkInfo.getActiveNetwork();
            // Without an active network there is nothing to query, so the capabilities stay null.
            if (activeNetwork != null) {
                ConnectivityManager connectivityManager = modernNetworkInfo.getConnectivityManager();
                result = connectivityManager != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Any throwable from either lookup is captured and converted to null below, so the
            // lazy value is still set and is not retried.
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (NetworkCapabilities) result;
    }

    private static final Network loadActiveNetwork(ModernNetworkInfo modernNetworkInfo) {
        Object result;
        try {
            ConnectivityManager connectivityManager = modernNetworkInfo.getConnectivityManager();
            // getActiveNetwork can itself return null when no network is active; that null is
            // cached like any other value.
            result = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (Network) result;
    }

    private final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager$delegate.getValue();
    }

    private final Network getActiveNetwork() {
        return (Network) activeNetwork$delegate.getValue();
    }
}
