/*
 * Reads details of the current Wi-Fi connection, gated on data-collection consent. getWifiDetails
 * checks consent, gets a WifiInfo from getWifiInfo, rejects a missing or unknown SSID and copies
 * the BSSID, frequency, RSSI and SSID into WifiDetails. Both methods signal rejection by throwing
 * inside a try and turn the caught throwable into null, so callers only ever see a result or null.
 */
package com.zenvovel.ads.api.factories;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.zenvovel.ads.api.submodels.WifiDetails;
import com.zenvovel.ads.consent.ConsentManager;
import com.zenvovel.ads.consent.extensions.ConsentExtensionsKt;
import com.zenvovel.ads.network.SsidUtils;


public final class WifiInfoFactory {
    public static final WifiInfoFactory INSTANCE = new WifiInfoFactory();

    private WifiInfoFactory() {}

    private final WifiInfo getWifiInfo(Context context) {
        Object result;
        try {
            // Below Android 12 (API 31) the WifiManager connection info is used; from 12 on, the
            // info comes from the active network's capabilities instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Object systemService = context.getSystemService(Context.WIFI_SERVICE);
                WifiManager wifiManager = (WifiManager) (!(systemService instanceof WifiManager) ? null : systemService);
                if (wifiManager != null) {
                    return wifiManager.getConnectionInfo();
                }
                // A missing WifiManager yields null directly, without going through the failure
                // path.
                return null;
            }
            Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager)
                    ? null : systemService);
            if (connectivityManager == null) {
                // Thrown only to reach the catch below, which turns it into null.
                throw new IllegalArgumentException("Required value was null.");
            }
            NetworkCapabilities networkInfo = connectivityManager.getNetworkCapabilities(
                    connectivityManager.getActiveNetwork());
            // No active network, or an active network that is not Wi-Fi such as mobile data, also
            // ends as null.
            if (networkInfo == null || !networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            TransportInfo transportInfo = networkInfo.getTransportInfo();
            if (transportInfo instanceof WifiInfo) {
                result = (WifiInfo) transportInfo;
            } else {
                // Transport info that is not a WifiInfo gives null as well.
                result = null;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (WifiInfo) (!(result instanceof Result.Failure) ? result : null);
    }

    /** Returns the current Wi-Fi details, or null without consent, connection or a known SSID. */
    public final WifiDetails getWifiDetails(Context context) {
        Object result;
        try {
            // If this call throws because consent is not granted, nothing else is read and the
            // method returns null.
            ConsentExtensionsKt.requireCanCollectData(ConsentManager.INSTANCE, context);
            WifiInfo info = INSTANCE.getWifiInfo(context);
            if (info == null || Intrinsics.areEqual(info.getSSID(), SsidUtils.INSTANCE.getUnknownSsid())) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String bssid = info.getBSSID();
            int frequency = info.getFrequency();
            Integer frequencyValue = frequency;
            // A frequency of zero or below is sent as null; for example, 2412 stays 2412, while -1
            // becomes null.
            Integer validFrequency = frequency <= 0 ? null : frequencyValue;
            Integer rssi = info.getRssi();
            String ssid = info.getSSID();
            result = new WifiDetails(bssid, validFrequency, rssi, ssid);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (WifiDetails) (!(result instanceof Result.Failure) ? result : null);
    }
}
