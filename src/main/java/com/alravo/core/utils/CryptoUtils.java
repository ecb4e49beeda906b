/*
 * Two static encoders that both return Base64 text without line wrapping: xorBase64 XORs a message
 * with a repeating key, and sha256Base64 returns the SHA-256 digest of a byte array, or null if
 * hashing throws.
 */
package com.alravo.core.utils;

import android.util.Base64;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;

import java.security.MessageDigest;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public abstract class CryptoUtils {
    public static String xorBase64(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        byte[] keyBytes = "".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
        int keyLength = keyBytes.length;
        byte[] ciphertext = new byte[message.length()];
        int messageLength = message.length();
        for (int i = 0; i < messageLength; ++i) {
            // Each char is narrowed to its low 8 bits before the XOR, and i % keyLength repeats
            // the key across the message, so the output has exactly message.length() bytes.
            ciphertext[i] = (byte) ((byte) message.charAt(i) ^ keyBytes[i % keyLength]);
        }

        String result = Base64.encodeToString(ciphertext, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(result, "encodeToString(...)");
        return result;
    }

    public static String sha256Base64(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(data);

            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            // The failure is printed to standard output instead of being thrown, so callers must
            // handle a null return.
            String err = ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e);
            System.out.println(err);
            return null;
        }
    }
}
