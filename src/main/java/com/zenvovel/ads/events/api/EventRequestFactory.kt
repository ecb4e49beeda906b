/*
 * Builds an EventRequest from the event data and extras, and runs execute on it before returning
 * it to the suspended caller.
 */
package com.zenvovel.ads.events.api

import android.content.Context
import com.zenvovel.ads.api.extensions.execute
import com.zenvovel.ads.events.api.models.EventData
import com.zenvovel.ads.models.Extras

internal object EventRequestFactory {

    suspend fun create(
        context: Context,
        event: EventData,
        extras: Extras
    ): EventRequest = EventRequest(event, extras).apply {
        execute(context, null, false)
    }

}
