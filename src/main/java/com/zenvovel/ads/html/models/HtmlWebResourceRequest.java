/*
 * Immutable value holding the parts of a WebView resource request that the ad code inspects. It is
 * built either field by field or copied from a platform WebResourceRequest. Only hasGesture and
 * url have getters; the other fields feed equals, hashCode and toString, which compare and print
 * every field. isMraid and isZenvovel classify the url by its scheme through
 * UriExtensions.hasScheme.
 */
package com.zenvovel.ads.html.models;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import com.zenvovel.ads.internal.extensions.UriExtensions;

import java.util.Map;


public final class HtmlWebResourceRequest {

    private final boolean hasGesture;
    private final Uri url;

    private final Map<String, String> headers;
    /**
     * These three are nullable so a request can leave them unknown. isRedirect is null whenever
     * the platform does not report it.
     */
    private final Boolean isForMainFrame;
    private final Boolean isRedirect;
    private final String method;

    public HtmlWebResourceRequest(boolean hasGesture, Map<String, String> headers, Boolean isForMainFrame, Boolean isRedirect, String method, Uri url) {
        // url is the only reference checked for null; headers, method and the Boolean flags may be
        // null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.hasGesture = hasGesture;
            this.headers = headers;
            this.isForMainFrame = isForMainFrame;
            this.isRedirect = isRedirect;
            this.method = method;
        this.url = url;
    }

    public final boolean getHasGesture() {
        return this.hasGesture;
    }

    public final Uri getUrl() {
        return this.url;
    }

    public final boolean isMraid() {
        return UriExtensions.hasScheme(this.url, "mraid");
    }

    public final boolean isZenvovel() {
        return UriExtensions.hasScheme(this.url, "zenvovel");
    }

    // isRedirect() is only available from API level 24.
    public HtmlWebResourceRequest(WebResourceRequest webResourceRequest) {
        this(webResourceRequest.hasGesture(), webResourceRequest.getRequestHeaders(), webResourceRequest.isForMainFrame(),
                Build.VERSION.SDK_INT >= 24 ? Boolean.valueOf(webResourceRequest.isRedirect()) : null,
                webResourceRequest.getMethod(), webResourceRequest.getUrl());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HtmlWebResourceRequest)) {
            return false;
        }
        HtmlWebResourceRequest htmlWebResourceRequest = (HtmlWebResourceRequest) other;
        // The primitive flag is compared first, then each nullable field. A null field equals only
        // another null.
        if (this.hasGesture != htmlWebResourceRequest.hasGesture) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, htmlWebResourceRequest.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isForMainFrame, htmlWebResourceRequest.isForMainFrame)) {
            return false;
        }
        return (Intrinsics.areEqual(this.isRedirect, htmlWebResourceRequest.isRedirect)) && Intrinsics.areEqual(this.method, htmlWebResourceRequest.method) && Intrinsics.areEqual(this.url, htmlWebResourceRequest.url);
    }

    @Override
    public int hashCode() {
        // Each field is added to a running total that is multiplied by 31 between fields. 1231 and
        // 1237 are the hash codes Boolean uses for true and false, and a null field adds 0. For
        // example, hasGesture false with all nullable fields null gives 1237·31^5 plus
        // url.hashCode(), wrapping on int overflow.
        int hashCode = ((this.hasGesture ? 1231 : 1237) * 31 + (this.headers == null ? 0 : this.headers.hashCode())) * 31;
        Boolean bool = this.isForMainFrame;
        hashCode = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean redirect = this.isRedirect;
        hashCode = (hashCode + (redirect == null ? 0 : redirect.hashCode())) * 31;
        hashCode = (hashCode + (this.method == null ? 0 : this.method.hashCode())) * 31;
        return this.url.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HtmlWebResourceRequest(hasGesture=");
        builder.append(this.hasGesture);
        builder.append(", headers=");
        builder.append(this.headers);
        builder.append(", isForMainFrame=");
        builder.append(this.isForMainFrame);
        builder.append(", isRedirect=");
        builder.append(this.isRedirect);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(')');
        return builder.toString();
    }
}
