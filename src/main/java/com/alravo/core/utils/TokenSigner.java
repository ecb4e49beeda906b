package com.alravo.core.utils;

import java.nio.charset.StandardCharsets;

/** Signs the app's token for the tracker's X-SW-Key header. */
public final class TokenSigner {
    private TokenSigner() {
    }

    /** The token's SHA-256, Base64; blank for no token. */
    public static String sign(String token) {
        // A null and an empty token both give blank.
        if (token == null || token.isEmpty()) {
            return "";
        }
        String signed = CryptoUtils.sha256Base64(token.getBytes(StandardCharsets.UTF_8));
        // A null hash is sent as blank, like a missing token.
        return signed != null ? signed : "";
    }
}
