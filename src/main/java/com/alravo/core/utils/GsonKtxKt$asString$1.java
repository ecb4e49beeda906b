package com.alravo.core.utils;

import com.google.gson.JsonElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the element as a String and yields null when the element is absent, so the caller can
 * substitute a default.
 */
final class GsonKtxKt$asString$1 extends Lambda implements Function0 {
    final JsonElement element;

    public GsonKtxKt$asString$1(JsonElement jsonElement) {
        super(0);
        this.element = jsonElement;
    }

    @Override
    public final String invoke() {
        JsonElement value = element;
        if (value != null) {
            return value.getAsString();
        }
        return null;
    }
}
