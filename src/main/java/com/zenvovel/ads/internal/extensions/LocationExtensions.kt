package com.zenvovel.ads.internal.extensions

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Location.getBearingAccuracy(): Float? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasBearingAccuracy()) bearingAccuracyDegrees else null

fun Location.getSpeedAccuracy(): Float? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasSpeedAccuracy()) speedAccuracyMetersPerSecond else null

@Suppress("DEPRECATION")
suspend fun Geocoder.getFromLocationAwait(latitude: Double, longitude: Double, maxResults: Int): List<Address>? =
    withContext(Dispatchers.IO) { getFromLocation(latitude, longitude, maxResults) }
