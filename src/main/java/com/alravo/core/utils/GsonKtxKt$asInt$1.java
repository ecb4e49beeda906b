package com.alravo.core.utils;

import com.google.gson.JsonElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the element as an Integer and yields null when the element is absent, so the caller can
 * substitute a default.
 */
final class GsonKtxKt$asInt$1 extends Lambda implements Function0 {
    final JsonElement element;

    public GsonKtxKt$asInt$1(JsonElement jsonElement) {
        super(0);
        this.element = jsonElement;
    }

    @Override
    public final Integer invoke() {
        JsonElement value = element;
        if (value != null) {
            return value.getAsInt();
        }
        return null;
    }
}
