/*
 * Enumerates the two MRAID placement types and exposes each as a JSON string literal via getJson.
 * The literal is built by JSONObject.quote on first access and cached per constant, e.g. INLINE
 * yields "inline" including the double quotes.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;


public enum MraidPlacement {
    INLINE("inline"),
    INTERSTITIAL("interstitial");

    private final Lazy json = LazyKt.lazy(() -> quoteValue(this));

    private final String value;

    MraidPlacement(String value) {
        this.value = value;
    }

    public static String quoteValue(MraidPlacement mraidPlacement) {
        return createJson(mraidPlacement);
    }

    private static final String createJson(MraidPlacement mraidPlacement) {
        String quoted = JSONObject.quote(mraidPlacement.value);
        Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
        return quoted;
    }

    public final String getJson() {
        return (String) this.json.getValue();
    }
}
