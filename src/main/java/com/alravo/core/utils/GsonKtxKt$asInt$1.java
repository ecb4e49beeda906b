package com.alravo.core.utils;

import unnamed.JsonElement;
import unnamed.LambdaBase;
import unnamed.Provider;

/**
 * Reads the element as an Integer and yields null when the element is absent, so the caller can
 * substitute a default.
 */
final class GsonKtxKt$asInt$1 extends LambdaBase implements Provider {
    final JsonElement element;

    public GsonKtxKt$asInt$1(JsonElement jsonElement) {
        this.element = jsonElement;
        super(0);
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
