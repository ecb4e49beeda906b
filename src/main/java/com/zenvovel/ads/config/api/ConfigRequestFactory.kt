package com.zenvovel.ads.config.api

import android.content.Context
import com.zenvovel.ads.api.extensions.execute

internal object ConfigRequestFactory {

    /**
     *  Creates a new config request populated for the given context.
     *
     *  @param context A [Context] object.
     */
    suspend fun create(context: Context) = ConfigRequest().apply {
        // Population suspends, so the request is only complete once this returns.
        execute(context)
    }

}
