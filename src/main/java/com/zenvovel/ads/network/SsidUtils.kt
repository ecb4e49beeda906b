package com.zenvovel.ads.network

import android.net.wifi.WifiManager

/**
 * Compare a read SSID with getUnknownSsid to tell a hidden SSID from a real one.
 */
object SsidUtils {
    /** What Android reports as the SSID when it is hidden from the app. */
    fun getUnknownSsid(): String = WifiManager.UNKNOWN_SSID
}
