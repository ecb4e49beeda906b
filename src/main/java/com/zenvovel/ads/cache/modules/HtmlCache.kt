/*
 * Prepares HTML ads before display by rendering each one in an MRAID web view and keeping that
 * view in WebViewCache under the ad response id. destroy removes the view again. prepare suspends
 * until the view reports that it has rendered, and only then caches it.
 */
package com.zenvovel.ads.cache.modules

import android.content.Context
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.cache.CacheModule
import com.zenvovel.ads.html.HtmlWebView
import com.zenvovel.ads.html.WebViewCache
import com.zenvovel.ads.html.extensions.loadAdResponse
import com.zenvovel.ads.html.mraid.MraidWebViewFactory
import kotlinx.coroutines.suspendCancellableCoroutine

internal object HtmlCache : CacheModule {

    // PUBLIC

    override fun isSupported(adResponse: AdResponse) =
        adResponse.format == AdFormat.HTML

    override fun destroy(context: Context, adResponse: AdResponse) =
        WebViewCache.remove(adResponse.id)

    override suspend fun prepare(context: Context, adResponse: AdResponse) {
        val webView = MraidWebViewFactory.createWebView(context, adResponse)
        try {
            awaitRender(webView, adResponse)
        } catch (e: Throwable) {
            // If rendering fails or the coroutine is cancelled, the uncached view is destroyed and
            // the error is rethrown to the caller.
            webView.destroy()
            throw e
        }
        WebViewCache.put(adResponse.id, webView)
    }

    // PRIVATE

    private suspend fun awaitRender(
        webView: HtmlWebView,
        adResponse: AdResponse
    ) = suspendCancellableCoroutine<Unit> {
        // The listener is attached before loading, so the render callback resumes this suspended
        // call.
        webView.setListener(HtmlCacheListener(it))
        webView.loadAdResponse(adResponse)
    }

}
