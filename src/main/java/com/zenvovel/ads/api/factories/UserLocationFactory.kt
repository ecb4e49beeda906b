/*
 * Builds a LocationInfo snapshot from a given or latest stored location, optionally adding a
 * reverse-geocoded address. create checks consent, falls back to LocationManager2.getLatest, calls
 * getAddress only when useAddress is true, and copies the fix and address fields into
 * LocationInfo. Any failure on that path, including refused consent or no location, yields null
 * instead of an exception.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.zenvovel.ads.api.submodels.LocationInfo
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.internal.extensions.getBearingAccuracy
import com.zenvovel.ads.internal.extensions.getFromLocationAwait
import com.zenvovel.ads.internal.extensions.getSpeedAccuracy
import com.zenvovel.ads.location.LocationManager2
import java.util.Date
import java.util.Locale

internal object UserLocationFactory {

    suspend fun create(context: Context, location: Location?, useAddress: Boolean) = runCatching {
        // require throws when consent is refused; runCatching turns that into a null result, so no
        // location is read without consent.
        require(ConsentManager.canCollectLocation(context))

        val l = location ?: LocationManager2.getLatest(context)
        // If neither the argument nor the latest stored fix exists, this throws and create returns
        // null.
        requireNotNull(l)
        val lat = l.latitude
        val lng = l.longitude
        // The address fields below stay null when useAddress is false or geocoding fails, while
        // coordinates, speed and accuracy are still reported.
        val address = if (useAddress) getAddress(context, lat, lng) else null
        LocationInfo(
            accuracy = LocationInfo.Accuracy(
                bearing = l.getBearingAccuracy(),
                horizontal = l.accuracy
            ),
            adminArea = address?.adminArea,
            altitude = l.altitude,
            bearing = l.bearing,
            city = address?.locality,
            countryCode = address?.countryCode,
            date = Date(l.time),
            featureName = address?.featureName,
            latitude = lat,
            longitude = lng,
            postalCode = address?.postalCode,
            provider = l.provider,
            speed = LocationInfo.Speed(
                accuracy = l.getSpeedAccuracy(),
                value = l.speed
            ),
            subAdminArea = address?.subAdminArea,
            subLocality = address?.subLocality,
            subThoroughfare = address?.subThoroughfare,
            thoroughfare = address?.thoroughfare
        )
    }.getOrNull()

    private suspend fun getAddress(context: Context, lat: Double, lng: Double): Address? = runCatching {
        // Addresses are always resolved with the US locale
        val geocoder = Geocoder(context, Locale.US)
        // Only one result is requested; a null or empty list gives null, and geocoder exceptions
        // are absorbed by runCatching.
        geocoder.getFromLocationAwait(lat, lng, 1)?.firstOrNull()
    }.getOrNull()
}
