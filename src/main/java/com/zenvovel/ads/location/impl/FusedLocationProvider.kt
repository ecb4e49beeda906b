/*
 * Supplies the last known location from the fused location client. The getLastLocation call is
 * made through reflection, so a failed lookup yields a null task rather than an exception. The
 * provider counts as available only when both the base check and ProviderChecks pass.
 */
package com.zenvovel.ads.location.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.zenvovel.ads.utils.ProviderChecks
import kotlinx.coroutines.tasks.await

/**
 * Gets the location from Google Play Services, if available.
 */
@Suppress("deprecation")
internal class FusedLocationProvider(context: Context) : BaseLocationProvider(context) {

    /**
     * Created on first access, which happens inside requestLastLocation's try, so a failure to
     * build the client is caught there and yields null.
     */
    private val client by lazy { LocationServices.getFusedLocationProviderClient(context) }

    override fun isAvailable() = super.isAvailable() && ProviderChecks.isAvailable(this)

    /**
     * A null task gives null. Otherwise await suspends until the task completes and throws if the
     * task fails, and LocationManager2 catches that exception.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation() =
        requestLastLocation()?.await()

    // Reflection

    private val clientClass: Class<*>
        get() = FusedLocationProviderClient::class.java

    private fun requestLastLocation(): Task<Location>? = try {
        clientClass.getMethod("getLastLocation").invoke(client) as Task<Location>
    } catch (e: Throwable) {
        null
    }

    companion object

}
