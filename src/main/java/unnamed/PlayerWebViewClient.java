/*
 * WebViewClient for the web player page. It cancels main-frame navigations to other URLs and
 * answers requests to hosts in WebViewPreloader.blockedHosts with an empty text response instead
 * of loading them. When a page finishes, it hides the fragment's loading bar. kind is stored as
 * given.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/** The web player's client: stays in the page, drops blocked hosts, hides the progress when loaded. */
public final class PlayerWebViewClient extends WebViewClient {
    public final PlayerFragment fragment;
    public final int kind;

    public PlayerWebViewClient(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Returning true cancels a load. Main-frame navigations to any URL other than the current one
     * are dropped, while subframe loads and loads of the same URL go ahead.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // pages may not open other pages (pop-ups and ads)
        return request.isForMainFrame() && !request.getUrl().toString().equals(view.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String host = url.getHost();
        // Matching is exact on the lower-cased host, and entries are lower-cased when added, so a
        // blocked host does not cover its subdomains.
        if (host != null && WebViewPreloader.blockedHosts.contains(host.toLowerCase())) {
            // The three-argument response carries an empty body, so the request completes with no
            // content instead of reaching the network.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The loading bar may be null, and then nothing is hidden.
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
        }
    }
}
