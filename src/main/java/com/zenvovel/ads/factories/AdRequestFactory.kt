/*
 * Builds an AdRequest from the app and media ids, the ad settings and a bid token from each
 * mediation adapter, then executes it before returning it. The tokens are gathered as a
 * constructor argument, so every adapter call finishes before execute starts.
 */
package com.zenvovel.ads.factories

import android.content.Context
import com.zenvovel.ads.AdRequest
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.AdType
import com.zenvovel.ads.api.extensions.execute
import com.zenvovel.ads.mediation.managers.MediationManager

internal object AdRequestFactory {

    suspend fun createAdRequest(
        context: Context,
        appId: String?,
        media: String?,
        adType: AdType
    ) = AdRequest(
        appId = appId,
        media = media,
        extras = fetchBidTokens(context),
        isTestMode = AdSettings.isTestEnabled(),
        isChildDirected = AdSettings.isChildDirected(context),
        maxAdContentRating = AdSettings.getMaxAdContentRating(context),
        adType = adType
    ).apply {
        execute(context)
    }

    // Adapters that fail or return no token are skipped
    private suspend fun fetchBidTokens(context: Context) = mutableListOf<Pair<String, String>>().apply {
        // The tokens are keyed by adapter id; if two adapters share an id, toMap keeps the last
        // token.
        MediationManager.getAdapters().values.forEach { adapter ->
            runCatching { adapter.id to requireNotNull(adapter.getBidToken(context)) }.getOrNull()?.let {
                add(it)
            }
        }
    }.toMap()

}
