package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.common.PreferencesHelper

/** Settings that go with every ad request, kept in the SDK's preferences. */
object AdSettings {

    /**
     * Held in memory only, not in preferences, so it starts false on every launch.
     */
    @JvmStatic
    var testEnabled = false

    @JvmStatic
    fun isTestEnabled() = testEnabled

    @JvmStatic
    fun isChildDirected(context: Context) =
        PreferencesHelper.getPreferences(context).getBoolean("childDirected", false)

    /**
     * A stored name that matches no AdContentRating gives null instead of throwing.
     */
    @JvmStatic
    fun getMaxAdContentRating(context: Context) =
        PreferencesHelper.getPreferences(context).getString("maxAdContentRating", null)
            ?.let { runCatching { AdContentRating.valueOf(it) }.getOrNull() }

    @JvmStatic
    fun getUserId(context: Context) =
        PreferencesHelper.getPreferences(context).getString("userId", null)
}

enum class AdContentRating { G, MA, PG, T }
