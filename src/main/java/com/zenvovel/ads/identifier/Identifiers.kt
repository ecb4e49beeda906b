package com.zenvovel.ads.identifier

import android.content.Context
import androidx.core.content.edit
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenvovel.ads.common.PreferencesHelper
import com.zenvovel.ads.identifier.modules.Amazon
import com.zenvovel.ads.identifier.modules.IdentifierModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

data class Identifier(val id: String, val hasLimitedTracking: Boolean, val type: IdentifierType)

/** The device's advertising identifier: Google's, else Amazon's; null when neither is had. */
object IdentifierManager {

    /**
     * Order is priority: Amazon is asked only when Google gives nothing.
     */
    private val modules = listOf(GoogleAdvertisingId, Amazon)

    /**
     * A module that throws counts as having no id and the next is tried; null only when all fail.
     */
    suspend fun fetch(context: Context): Identifier? =
        modules.firstNotNullOfOrNull { runCatching { it.fetch(context) }.getOrNull() }
}

internal object GoogleAdvertisingId : IdentifierModule() {
    /**
     * getAdvertisingIdInfo blocks, so it runs on the IO dispatcher.
     */
    override suspend fun fetch(context: Context) = withContext(Dispatchers.IO) {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // A null id throws here, which the manager treats as no Google id.
        Identifier(requireNotNull(info.id), info.isLimitAdTrackingEnabled, IdentifierType.GOOGLE)
    }
}

/** The SDK's own id of this install, made once and kept. */
object DeviceIdResolver {
    fun resolve(context: Context): String {
        val preferences = PreferencesHelper.getPreferences(context)
        // The first call stores a random UUID and later calls return it; clearing the preferences
        // makes a new one.
        return preferences.getString("auid", null) ?: UUID.randomUUID().toString().also {
            preferences.edit { putString("auid", it) }
        }
    }
}
