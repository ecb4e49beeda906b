/*
 * Routes web view traffic for MRAID ads. Requests flagged as MRAID go to the view's URL handling,
 * and requests whose last path segment is mraid.js are answered with the script from
 * MraidScriptLoader. When a page finishes loading, the view receives its initial bridge state in a
 * fixed order that ends with the ready event.
 */
package com.zenvovel.ads.html.mraid

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.zenvovel.ads.html.BaseWebViewClient
import com.zenvovel.ads.html.HtmlWebView
import com.zenvovel.ads.html.models.HtmlWebResourceRequest

internal class MraidWebViewClient : BaseWebViewClient() {

    // Overrides

    override fun handleRequest(view: HtmlWebView, request: HtmlWebResourceRequest): Boolean {
        return when {
            // The handleUrl result is discarded and true is returned, so base handling is skipped
            // for MRAID requests.
            request.isMraid -> view.handleUrl(request.url).let { true }
            else -> super.handleRequest(view, request)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        if (view !is MraidWebView)
            return

        // Only inline video is reported as supported. Ready comes last, after the DEFAULT state
        // also starts the metrics observer, so the creative already holds every value when the
        // ready event fires.
        view.notifySupports(false, false, false, false, true)
        view.notifyPlacementType()
        view.notifyViewability()
        view.notifyScreenMetrics()
        view.notifyState(MraidState.DEFAULT)
        view.notifyReady()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest?
    ): WebResourceResponse? = when {
        // Matches any URL whose last path segment is mraid.js, whatever the host; views of other
        // types fall through to the base client.
        view is MraidWebView && request.isMraidScriptRequest -> {
            view.logger.v("Injecting MRAID JavaScript")
            val stream = MraidScriptLoader.openMraidScript(view.context)
            WebResourceResponse("text/javascript", "UTF-8", stream)
        }
        else -> super.shouldInterceptRequest(view, request)
    }

    // Utilities

    private val WebResourceRequest?.isMraidScriptRequest get() =
        this?.url?.lastPathSegment == "mraid.js"

}
