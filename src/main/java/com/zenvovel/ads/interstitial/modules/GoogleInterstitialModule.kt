/*
 * Wraps one Google Ad Manager interstitial for an ad response. load builds a request from the
 * response's Google parameters, waits for InterstitialAdLoader and keeps the ad, with a paid-event
 * listener built from the response and this module. show hands the ad over once, records an
 * impression when it appears, and maps both a dismissal and a failure to show onto onDismissed.
 * onPaidEvent converts an SDK value, records it as revenue and then calls onPaid.
 */
package com.zenvovel.ads.interstitial.modules

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.events.EventTracker
import com.zenvovel.ads.google.extensions.GoogleAdValueExtensionsKt
import com.zenvovel.ads.google.factories.AdManagerRequestFactory
import com.zenvovel.ads.google.loaders.InterstitialAdLoader
import com.zenvovel.ads.google.loaders.LoadResult
import unnamed.DispatchTask

/** The Google Mobile Ads interstitial module: loads the ad unit an ad response names, and shows it. */
class GoogleInterstitialModule(private val context: Context, private val response: AdResponse) {

    /**
     * Set only by a successful load and cleared by show, so each loaded ad is shown once.
     */
    private var ad: AdManagerInterstitialAd? = null

    /** Told each paid event of the ad, after it is sent as revenue. */
    var onPaid: ((com.zenvovel.ads.AdValue) -> Unit)? = null

    suspend fun load() {
        // Throws when the response has no Google parameters; canParse checks the same field
        // beforehand.
        val params = requireNotNull(response.google)
        val request = AdManagerRequestFactory.INSTANCE.createRequest(context, params)
        // A Failure is rethrown by error() as an IllegalStateException with the loader's message,
        // which the caller treats as a failed load.
        when (val result = InterstitialAdLoader(context, params.adUnitId, request).loadAd()) {
            is LoadResult.Success -> ad = result.ad.apply { setOnPaidEventListener(DispatchTask(27, response, this@GoogleInterstitialModule)) }
            is LoadResult.Failure -> error(result.error.message)
        }
    }

    fun show(activity: Activity, onShown: () -> Unit, onDismissed: () -> Unit) {
        // Throws IllegalStateException when nothing is loaded, for example on a second call after
        // a show.
        val ad = checkNotNull(ad)
        this.ad = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                EventTracker.recordImpression(response)
                onShown()
            }

            override fun onAdDismissedFullScreenContent() = onDismissed()

            // A failure to show is reported as a dismissal, so the caller's show-failure path
            // never sees it.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onDismissed()
        })
        ad.show(activity)
    }

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.google != null

        @JvmStatic
        fun onPaidEvent(response: AdResponse, module: GoogleInterstitialModule, adValue: AdValue) {
            // The SDK value is converted with the response and recorded as revenue before onPaid,
            // if set, is called with the same converted value.
            val value = GoogleAdValueExtensionsKt.toAdValue(adValue, response)
            EventTracker.recordRevenue(response, value)
            module.onPaid?.invoke(value)
        }
    }
}
