package com.zenvovel.ads.identifier.modules

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import com.zenvovel.ads.utils.IdValidator
import kotlinx.coroutines.tasks.await

/**
 * The module that retrieves the Google App Set ID.
 */
internal object GoogleAppSet : IdentifierModule() {

    override suspend fun fetch(context: Context): Identifier {
        // The fetch throws unless the app is marked child-directed.
        require(AdSettings.isChildDirected(context))

        val client = AppSet.getClient(context)
        val result = client.appSetIdInfo.await()

        val id = result.id
        // The fetch throws when the ID is empty or when IdValidator rejects it.
        require(id.isNotEmpty() && IdValidator.isValid(id))

        return Identifier(
            id = id,
            hasLimitedTracking = false,
            type = IdentifierType.GOOGLE_APP_SET
        )
    }

}
