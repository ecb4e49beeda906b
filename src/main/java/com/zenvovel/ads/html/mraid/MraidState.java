/*
 * Enumerates the MRAID ad states, each with a lowercase name and a JSON string literal form.
 * getJson quotes the name with JSONObject.quote on first call and caches it per constant. For
 * example, RESIZED returns "resized" with surrounding double quotes.
 */
package com.zenvovel.ads.html.mraid;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;


public enum MraidState {
    DEFAULT("default"),
    EXPANDED("expanded"),
    HIDDEN("hidden"),
    LOADING("loading"),
    RESIZED("resized");

    private final Lazy json = LazyKt.lazy(() -> quoteValue(this));

    private final String value;

    MraidState(String value) {
        this.value = value;
    }

    public static String quoteValue(MraidState mraidState) {
        return createJson(mraidState);
    }

    private static final String createJson(MraidState mraidState) {
        String quoted = JSONObject.quote(mraidState.value);
        Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
        return quoted;
    }

    public final String getJson() {
        return (String) this.json.getValue();
    }
}
