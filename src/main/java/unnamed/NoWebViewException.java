/*
 * Reports a WebView error when an ad is played without a WebView.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class NoWebViewException extends VungleException {
    public NoWebViewException() {
        super(Sdk$SDKError.b.WEBVIEW_ERROR, "No WebView when playing ads.", null);
    }
}
