/*
 * Hosts an MRAID ad creative in a web view and acts as the native side of its JavaScript bridge.
 * Outgoing calls inject `mraidbridge` script for placement, supports, state, viewability and
 * screen geometry. Incoming `mraid:` URLs are split into a command and query parameters and
 * dispatched. Geometry comes from a metrics provider that exists only after an observer started by
 * `updateScreenMetrics` (also run by `notifyState`) has fired, so `notifyScreenMetrics` sends
 * nothing before that. Each handled command ends with a completion call to the script, preceded by
 * an error event if handling threw.
 */
package com.zenvovel.ads.html.mraid

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import com.zenvovel.ads.AdEvent
import com.zenvovel.ads.device.DeviceOrientation
import com.zenvovel.ads.device.DeviceViewability
import com.zenvovel.ads.extensions.toUri
import com.zenvovel.ads.html.HtmlWebView
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.internal.extensions.isShowing
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * A WebView for displaying MRAID ads.
 */
internal class MraidWebView(
    context: Context,
    private val placementType: MraidPlacement
) : HtmlWebView(context) {

    /**
     * Null until the first observer callback, and notifyScreenMetrics returns early while it is
     * null.
     */
    private var metricsProvider: MraidScreenMetrics? = null
    /**
     * Handle of the current observer; each updateScreenMetrics call cancels it before replacing
     * it, so this view keeps at most one observer running.
     */
    private var metricsJob: Job? = null

    override fun createWebViewClient(): WebViewClient = MraidWebViewClient()

    override fun destroy() {
        // The metrics observer is cancelled after reporting HIDDEN, because notifyState starts a
        // new observer, which must not outlive the destroyed view.
        notifyState(MraidState.HIDDEN)
        metricsJob?.cancel(null)
        super.destroy()
    }

    // Overrides

    override fun handleUrl(uri: Uri) {
        if (uri.hasScheme("mraid")) handleMraidUri(uri) else super.handleUrl(uri)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The geometry is resent after the base class handles the resize, so the script sees the
        // new size; this does nothing until a provider exists.
        notifyScreenMetrics()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isDestroyed)
            return

        // Deferred with post, so isShowing is read on a later pass of the message queue rather
        // than inside the visibility callback.
        post { notifyViewability() }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (isDestroyed)
            return

        // The same check and deferral for window visibility, so changes to both the view and its
        // window reach setIsViewable.
        post { notifyViewability() }
    }

    // Bridge methods

    fun notifyPlacementType() {
        injectJavascript("mraidbridge.setPlacementType(${placementType.json})")
    }

    fun notifyReady() {
        injectJavascript("mraidbridge.notifyReadyEvent()")
    }

    fun notifyScreenMetrics() {
        val provider = metricsProvider ?: return

        // The screen, root view and container rectangles are optional and each is skipped when
        // null, while the ad rectangle below is always sent.
        provider.scaledScreenRect?.also {
            val size = "${it.width()},${it.height()}"
            injectJavascript("mraidbridge.setScreenSize($size)")
        }

        provider.scaledRootViewRect?.also {
            val size = "${it.width()},${it.height()}"
            injectJavascript("mraidbridge.setMaxSize($size)")
        }

        provider.scaledContainerRect?.also {
            // A container at (0,100) sized 320x50 sends "0,100,320,50" as left, top, width and
            // height.
            val params = "${it.left},${it.top},${it.width()},${it.height()}"
            injectJavascript("mraidbridge.setDefaultPosition($params)")
        }

        with (provider.scaledAdRect) {
            val params = "${left},${top},${width()},${height()}"
            injectJavascript("mraidbridge.setCurrentPosition($params)")

            val size = "${width()},${height()}"
            injectJavascript("mraidbridge.notifySizeChangeEvent($size)")
        }
    }

    /**
     * Because it restarts the metrics observer, every state change is followed by a fresh metrics
     * report from the observer callback.
     */
    fun notifyState(state: MraidState) {
        injectJavascript("mraidbridge.setState(${state.json})")
        updateScreenMetrics()
    }

    fun notifySupports(
        sms: Boolean,
        tel: Boolean,
        calendar: Boolean,
        storePicture: Boolean,
        inlineVideo: Boolean
    ) {
        // The Booleans become true/false JavaScript literals in argument order.
        injectJavascript("mraidbridge.setSupports($sms,$tel,$calendar,$storePicture,$inlineVideo)")
    }

    fun notifyViewability() {
        injectJavascript("mraidbridge.setIsViewable(${isShowing})")
    }

    fun updateScreenMetrics() {
        metricsJob?.cancel(null)
        // Rebuilds the metrics provider whenever the observed views report a change
        metricsJob = DeviceViewability.observe(listOfNotNull(this, parent as? View)) {
            metricsProvider = MraidScreenMetricsFactory.createScreenMetrics(this)
            notifyScreenMetrics()
        }
    }

    // Utilities

    private fun handleCommand(command: String, params: Map<String, String>) {
        logger.d("Received MRAID command: $command")

        params.forEach {
            logger.d("- ${it.key}: ${it.value}")
        }

        // An unknown command is ignored but still gets nativeCallComplete from handleMraidUri.
        when (command) {
            "open" -> openUrl(params)
            "close" -> onAdEvent(AdEvent.CLOSE)
            "setOrientationProperties" -> setOrientationProperties(params)
        }
    }

    private fun notifyError(command: String, message: String?) {
        // JSONObject.quote escapes and double-quotes both values so they are valid JavaScript
        // string literals; a null message is sent as "Unknown error".
        val errorMessage = JSONObject.quote(message ?: "Unknown error")
        val quotedCommand = JSONObject.quote(command)
        injectJavascript("window.mraidbridge.notifyErrorEvent($quotedCommand, $errorMessage)")
    }

    private fun notifyCallComplete(command: String) {
        injectJavascript("window.mraidbridge.nativeCallComplete(${JSONObject.quote(command)})")
    }

    private fun handleMraidUri(uri: Uri) {
        val command = uri.host ?: return

        val params = hashMapOf<String, String>().apply {
            // Repeated parameters are joined with commas, so ?a=1&a=2 gives a="1,2".
            uri.queryParameterNames.forEach { name ->
                uri.getQueryParameters(name).joinToString(",")
                    .also { put(name, it) }
            }
        }

        // Any exception from a command, including the requireNotNull checks in
        // setOrientationProperties, is sent as an error event instead of propagating.
        runCatching {
            handleCommand(command, params)
        }.onFailure {
            notifyError(command, it.message)
        }

        // Sent after both success and failure.
        notifyCallComplete(command)
    }

    private fun openUrl(params: Map<String, String>) {
        // When url is absent or toUri yields null nothing happens; otherwise the URI re-enters
        // handleUrl, so an mraid: URL here is dispatched as a command again.
        params["url"]?.toUri()?.also { handleUrl(it) }
    }

    private fun setOrientationProperties(params: Map<String, String>) {
        // Other placements return silently and get only the completion call.
        if (placementType != MraidPlacement.INTERSTITIAL)
            return

        val activity = (context as? Activity) ?: return
        // String.toBoolean gives true only for "true" (any case); every other value counts as
        // false.
        val allowOrientationChange = params["allowOrientationChange"]?.toBoolean()
        val forceOrientation = params["forceOrientation"]?.let { MraidOrientation.fromValue(it) }

        // A missing parameter throws IllegalArgumentException, which handleMraidUri turns into an
        // error event.
        requireNotNull(allowOrientationChange)
        requireNotNull(forceOrientation)

        // Orientation is left alone only for NONE with changes allowed; NONE with
        // allowOrientationChange=false still applies NONE's orientation value.
        if (forceOrientation == MraidOrientation.NONE && allowOrientationChange)
            return

        DeviceOrientation.setOrientation(activity, forceOrientation.orientation)
    }

}
