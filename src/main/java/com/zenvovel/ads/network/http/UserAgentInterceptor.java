/*
 * Interceptor that gives each outgoing request a User-Agent header before passing it down the
 * chain. The value is read from UserAgentProvider on every request, so a value set later takes
 * effect at once. The fallback string is used only when the provider returns null.
 */
package com.zenvovel.ads.network.http;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.device.UserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    public static final UserAgentInterceptor instance = new UserAgentInterceptor();

    /**
     * Fallback agent computed once, e.g. "Zenvovel/1.2.3 Android/33".
     */
    private static final Lazy defaultUserAgent$delegate = LazyKt.lazy(UserAgentInterceptor::defaultUserAgent_delegate$lambda$0);

    private UserAgentInterceptor() {
    }

    private static final String defaultUserAgent_delegate$lambda$0() {
        int i = Build.VERSION.SDK_INT;
        String version = ZenvovelSdk.getVersion();
        StringBuilder sb = new StringBuilder("Zenvovel/");
        sb.append(version);
        sb.append(" Android/");
        sb.append(i);
        return sb.toString();
    }

    private final String getDefaultUserAgent() {
        return (String) defaultUserAgent$delegate.getValue();
    }

    public static final String getUserAgent() {
        // Builds a new string on each call instead of reading the lazily cached one; both are
        // built from the same SDK version and SDK level.
        return defaultUserAgent_delegate$lambda$0();
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        // The rewritten copy is what continues down the chain; the request returned by
        // chain.request() is not modified.
        return chain.proceed(withUserAgent(request));
    }

    private final Request withUserAgent(Request request) {
        String userAgent = UserAgentProvider.INSTANCE.getUserAgent();
        if (userAgent == null) {
            userAgent = getDefaultUserAgent();
        }
        String str = userAgent;
        Request.Builder newBuilder = request.newBuilder();
        // header replaces any User-Agent already present instead of adding a second one.
        newBuilder.header("User-Agent", str);
        return newBuilder.build();
    }
}
