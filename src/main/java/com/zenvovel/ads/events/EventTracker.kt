package com.zenvovel.ads.events

import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdValue
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.events.api.EventRequestFactory
import com.zenvovel.ads.events.api.models.EventData
import com.zenvovel.ads.events.factories.RevenueEventFactory
import com.zenvovel.ads.events.models.RevenueEvent
import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends the SDK's events to the server, each with the ad it is about. */
object EventTracker {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Failures are only logged, and the event is not sent again.
     */
    private val failed = CoroutineExceptionHandler { _, t -> ZenvovelLog.e("Event not sent", t) }

    fun track(type: String, event: EventData, response: AdResponse) {
        // Without an API address the event is dropped, not queued.
        if (ZenvovelSdk.apiUrl == null) return
        scope.launch(failed) {
            // The ad's id is sent as the "adId" extra.
            val request = EventRequestFactory.create(ZenvovelSdk.context, event, Extras(mapOf("adId" to response.id)))
            ApiClient.getService().event(type, request)
        }
    }

    /** The ad was seen: its price, when the server gave one, is its revenue. */
    fun recordImpression(response: AdResponse) {
        // Nothing is sent when the factory gives no event for this response.
        RevenueEventFactory.INSTANCE.createRevenueEvent(response)?.let { track("revenue", it, response) }
    }

    /** The ad's network reported what the ad earned. */
    fun recordRevenue(response: AdResponse, value: AdValue) = track("revenue", RevenueEvent(value), response)
}
