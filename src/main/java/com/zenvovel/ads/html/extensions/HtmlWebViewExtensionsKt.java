/*
 * Picks how an ad response is loaded into an HtmlWebView and reports whether anything was loaded.
 * Empty html or url strings count as absent.
 */
package com.zenvovel.ads.html.extensions;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.AdResponse;
import com.zenvovel.ads.html.HtmlWebView;


public final class HtmlWebViewExtensionsKt {
    // Prefers the inline markup and falls back to loading the URL.
    public static final boolean loadAdResponse(HtmlWebView htmlWebView, AdResponse adResponse) {
        Intrinsics.checkNotNullParameter(htmlWebView, "<this>");
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");
        String html = adResponse.getHtml();
        if (html != null && html.length() == 0) {
            html = null;
        }
        String url = adResponse.getUrl();
        if (url != null && url.length() == 0) {
            url = null;
        }
        if (html != null) {
            // The url, possibly null, is passed together with the markup. When html is present the
            // url is never loaded on its own.
            htmlWebView.loadHtml(html, url);
            return true;
        }
        if (url != null) {
            htmlWebView.loadUrl(url);
            return true;
        }
        // Reached only when both are null or empty, e.g. html "" and url null. The view is then
        // left untouched.
        return false;
    }
}
