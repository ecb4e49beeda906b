/*
 * Connects the web view's render callback to a suspended caller: onRendered resumes the waiting
 * continuation, which lets HtmlCache's awaitRender return.
 */
package com.zenvovel.ads.cache.modules

import com.zenvovel.ads.html.HtmlWebView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class HtmlCacheListener(
    private val continuation: CancellableContinuation<Unit>
) : HtmlWebView.Listener {

    override fun onRendered(view: HtmlWebView) {
        continuation.resume(Unit)
    }

}
