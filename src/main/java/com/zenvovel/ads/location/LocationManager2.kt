/*
 * Returns a device location by asking the first available provider for its last known fix and
 * caching it. If no fix is obtained, it returns the cached one instead.
 */
package com.zenvovel.ads.location

import android.content.Context
import android.location.Location
import com.zenvovel.ads.location.impl.BaseLocationProvider
import com.zenvovel.ads.location.impl.FusedLocationProvider
import com.zenvovel.ads.location.impl.LocationManagerProvider

internal object LocationManager2 {

    suspend fun getLatest(context: Context): Location? {
        return safeGetLatest(context) ?: LocationCache.get(context)
    }

    /**
     * Any exception from provider lookup, the fix request or the cache save yields null, so
     * getLatest falls back to the cache rather than failing.
     */
    private suspend fun safeGetLatest(context: Context): Location? = try {
        val provider = firstAvailableProvider(context) ?: return null
        val location = provider.getLastLocation() ?: return null
        LocationCache.save(context, location)
        location
    } catch (e: Throwable) {
        null
    }

    fun firstAvailableProvider(context: Context): BaseLocationProvider? {
        val providers = listOf(
            FusedLocationProvider(context),
            LocationManagerProvider(context)
        )
        // List order sets priority, so the fused provider is checked before the platform provider,
        // and new instances are built on every call.
        return providers.firstOrNull { it.isAvailable() }
    }

}
