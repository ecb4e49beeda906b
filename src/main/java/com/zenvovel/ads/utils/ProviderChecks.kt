package com.zenvovel.ads.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Whether Google Play services can be used on this device. */
object ProviderChecks {
    /**
     * Any exception counts as unavailable; a Play services that needs an update also gives false.
     */
    fun isAvailable(context: Context) = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
}
