package com.zenvovel.ads.consent.factories

import android.content.Context
import com.zenvovel.ads.consent.api.ConsentRequest
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.DeviceIdResolver
import com.zenvovel.ads.identifier.IdentifierManager

internal object ConsentRequestFactory {

    /**
     *  Creates a new consent request with the identifiers of the device.
     *
     *  @param context A [Context] object.
     *  @param assetKey The asset key.
     *  @param consent A [ConsentData] object.
     *  @return A [ConsentRequest] object.
     */
    suspend fun create(
        context: Context,
        assetKey: String,
        consent: ConsentData
    ): ConsentRequest {
        // The advertising ID may be unavailable, in which case the request is sent with a null ID.
        val googleAdvertisingId = IdentifierManager.fetch(context)?.id
        // The device ID is resolved separately and is passed even when the advertising ID is
        // missing.
        return ConsentRequest(
            assetKey,
            DeviceIdResolver.resolve(context),
            consent,
            googleAdvertisingId
        )
    }

}
