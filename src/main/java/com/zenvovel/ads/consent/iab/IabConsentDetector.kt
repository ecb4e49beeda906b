/*
 * Forwards the IAB TC string from the app's default shared preferences to ConsentManager, first
 * during initialization and again whenever that key changes. initialize must run before anything
 * else, because it sets the application context that applyTcString passes on.
 */
package com.zenvovel.ads.consent.iab

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.atomic.OneShotFlag
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.requireNotEmpty

internal object IabConsentDetector {

    private lateinit var appContext: Context
    private val initialized = OneShotFlag()

    // Re-applies the TC string whenever a CMP updates it
    private val preferenceListener = OnSharedPreferenceChangeListener { preferences, key ->
        when (key) {
            "IABTCF_TCString" -> applyTcString(preferences)
        }
    }

    fun initialize(context: Context) = runCatching {
        // A second call fails here, so initialize returns false and does not register the listener
        // twice.
        initialized.setOrThrow()
        appContext = context.applicationContext
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        // Applies any value already stored, because the listener only reports later changes.
        applyTcString(preferences)
    }.isSuccess

    private fun applyTcString(preferences: SharedPreferences) = runCatching {
        val tcString = preferences.getString("IABTCF_TCString", null).requireNotEmpty()
        ZenvovelLog.d("Detected IAB TC string: $tcString")
        ConsentManager.setTcString(appContext, tcString)
    }.isSuccess

}
