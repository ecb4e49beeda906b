package com.zenvovel.ads.location

import android.content.Context
import android.location.Location
import androidx.core.content.edit
import com.zenvovel.ads.common.PreferencesHelper

/** The last location a provider gave, kept for when none gives one. */
internal object LocationCache {

    fun get(context: Context): Location? {
        val preferences = PreferencesHelper.getPreferences(context)
        // The time key marks a saved location; without it, none was saved.
        if (!preferences.contains("locationTime")) return null
        return Location(preferences.getString("locationProvider", null)).apply {
            latitude = preferences.getFloat("latitude", 0f).toDouble()
            longitude = preferences.getFloat("longitude", 0f).toDouble()
            accuracy = preferences.getFloat("locationAccuracy", 0f)
            time = preferences.getLong("locationTime", 0L)
        }
    }

    /**
     * Only provider, coordinates, accuracy and time are kept; altitude, speed and bearing are
     * lost.
     */
    fun save(context: Context, location: Location) = PreferencesHelper.getPreferences(context).edit {
        putString("locationProvider", location.provider)
        // Stored as float: between 128 and 180 degrees values step by about 1.5e-5, under 2 m.
        putFloat("latitude", location.latitude.toFloat())
        putFloat("longitude", location.longitude.toFloat())
        putFloat("locationAccuracy", location.accuracy)
        putLong("locationTime", location.time)
    }
}
