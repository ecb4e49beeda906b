package com.zenvovel.ads

import android.content.Context
import androidx.core.content.edit
import com.zenvovel.ads.api.submodels.MediationInfo
import com.zenvovel.ads.common.PreferencesHelper
import com.zenvovel.ads.mediation.models.NetworkConfig

/** The networks of the last config, kept so that their adapters load before the next config comes. */
class MediationConfigStore private constructor(private val context: Context) {

    /**
     * Null until save stores a set. Names come back in no fixed order, and duplicates are merged.
     */
    val networkNames: List<String>?
        get() = PreferencesHelper.getPreferences(context).getStringSet("networks", null)?.toList()

    fun getMediationInfo() = MediationInfo(networkNames)

    /**
     * Null networks stores a null set, which removes the key, so networkNames becomes null again.
     */
    fun save(networks: List<NetworkConfig>?) = PreferencesHelper.getPreferences(context).edit {
        putStringSet("networks", networks?.map { it.name }?.toSet())
    }

    companion object {
        /**
         * Each call makes a new store over the same preferences. Nothing is cached in it.
         */
        @JvmStatic
        fun get(context: Context) = MediationConfigStore(context)

        fun from(context: Context) = get(context)
    }
}
