/*
 * Reads the advertising ID and limit-ad-tracking flag from secure system settings on the IO
 * dispatcher and returns them as an AMAZON identifier, or throws when either value is absent.
 */
package com.zenvovel.ads.identifier.modules

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The module that retrieves the Amazon advertising ID.
 */
internal object Amazon : IdentifierModule() {

    override suspend fun fetch(context: Context) = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver

        val id = resolver.readAdvertisingId()
        val limitAdTrackingInt = resolver.readLimitAdTracking()

        // A null or empty ID, or a missing flag (the -1 default), throws IllegalArgumentException,
        // so no partial identifier is built.
        require(!id.isNullOrEmpty() && limitAdTrackingInt != -1)

        // Any non-zero flag counts as limited, so 1 gives true and 0 gives false.
        Identifier(
            id = id,
            hasLimitedTracking = limitAdTrackingInt != 0,
            type = IdentifierType.AMAZON
        )
    }

    private fun ContentResolver.readAdvertisingId(): String? =
        Settings.Secure.getString(this, "advertising_id")

    /**
     * -1 is returned when the setting does not exist.
     */
    private fun ContentResolver.readLimitAdTracking(): Int =
        Settings.Secure.getInt(this, "limit_ad_tracking", -1)

}
