/*
 * Loads and shows one full-screen interstitial for an ad unit. loadAd runs on a main-thread
 * coroutine scope. It builds a request, fetches an ad response from the server and hands the
 * response to GoogleInterstitialModule, which loads the Google ad. The loaded module is kept in
 * module until showAd takes it, so each loaded ad is shown at most once. Every outcome reaches the
 * caller only through the Listener given to setListener.
 */
package com.zenvovel.ads.interstitial

import android.app.Activity
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdType
import com.zenvovel.ads.RevenueData
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.factories.AdRequestFactory
import com.zenvovel.ads.fullscreen.FullscreenAd
import com.zenvovel.ads.interstitial.modules.GoogleInterstitialModule
import com.zenvovel.ads.okhttp.extensions.requireData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * An interstitial ad of one ad unit. loadAd asks the server for an ad and loads it through the
 * module that can render it; without an ad unit, or when no ad comes, the load fails.
 */
class InterstitialAd(private val activity: Activity, adUnitId: String?) : FullscreenAd() {

    interface Listener {
        fun onInterstitialLoaded(ad: InterstitialAd)
        fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError)
        fun onInterstitialShown(ad: InterstitialAd)
        fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError)
        fun onInterstitialImpression(ad: InterstitialAd)
        fun onInterstitialClicked(ad: InterstitialAd)
        fun onInterstitialDismissed(ad: InterstitialAd)
        fun onInterstitialRevenuePaid(ad: InterstitialAd, revenueData: RevenueData)
    }

    /**
     * A null id becomes empty, so loadAd then fails with "Missing ad unit id" and sends no
     * request.
     */
    private val adUnitId = adUnitId.orEmpty()
    private val scope = MainScope()
    private var listener: Listener? = null
    private var module: GoogleInterstitialModule? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadAd() {
        // Clearing first makes isAvailable false while the new load runs, and a failed load leaves
        // no earlier ad to show.
        module = null
        scope.launch {
            // Any throw in this block ends in onFailure: a missing id, a failing requireData, a
            // response with no Google parameters, or a load error from the module. The error
            // carries the throwable's message, or "No fill" when it has none.
            runCatching {
                require(adUnitId.isNotEmpty()) { "Missing ad unit id" }
                val request = AdRequestFactory.createAdRequest(activity, adUnitId, null, AdType.INTERSTITIAL)
                val response = ApiClient.getService().getAd(request).requireData()
                require(GoogleInterstitialModule.canParse(response)) { "No module for this ad" }
                // load suspends inside apply, and the module itself is the block's result, so it
                // reaches module only after its ad has loaded.
                GoogleInterstitialModule(activity, response).apply {
                    // The module calls this for each paid event, and the value goes to the
                    // listener wrapped in RevenueData.
                    onPaid = { listener?.onInterstitialRevenuePaid(this@InterstitialAd, RevenueData(it)) }
                    load()
                }
            }.onSuccess {
                module = it
                listener?.onInterstitialLoaded(this@InterstitialAd)
            }.onFailure {
                ZenvovelLog.d("Interstitial not loaded", it)
                listener?.onInterstitialFailedToLoad(this@InterstitialAd, AdError(it.message ?: "No fill"))
            }
        }
    }

    override fun isAvailable() = module != null

    override fun showAd() {
        // With no loaded ad nothing happens and no listener is called.
        val module = module ?: return
        // Cleared before showing, so a second showAd does nothing and isAvailable turns false at
        // once.
        this.module = null
        // Only a throw from module.show reaches onInterstitialFailedToShow. A show that the Google
        // SDK reports as failed arrives through onDismissed instead.
        runCatching {
            module.show(
                activity,
                onShown = {
                    listener?.onInterstitialShown(this)
                    listener?.onInterstitialImpression(this)
                },
                onDismissed = { listener?.onInterstitialDismissed(this) }
            )
        }.onFailure { listener?.onInterstitialFailedToShow(this, AdError(it.message ?: "Not shown")) }
    }
}
