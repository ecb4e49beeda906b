package com.zenvovel.ads.user

import android.content.Context
import com.zenvovel.ads.common.PreferencesHelper

enum class UserGender { FEMALE, MALE, OTHER }

/** The user's age and gender as the app set them in the SDK's preferences. */
class UserProfile(context: Context) {
    private val preferences = PreferencesHelper.getPreferences(context)

    /**
     * -1 marks no age set; 0 and up are returned as they are.
     */
    fun getAge(): Int? = preferences.getInt("userAge", -1).takeIf { it >= 0 }

    /**
     * A stored name that matches no UserGender exactly, e.g. "female" in lower case, gives null.
     */
    fun getGender(): UserGender? =
        preferences.getString("userGender", null)?.let { runCatching { UserGender.valueOf(it) }.getOrNull() }
}
