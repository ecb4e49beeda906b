/*
 * Computes MD5 digests of strings and formats byte arrays as lowercase hex.
 */
package com.alravo.core.download;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public abstract class Md5Utils {

    /**
     * Hashes the string's bytes in the charset Charsets.UTF_8 and returns a 32-character lowercase hex
     * digest; a missing MD5 provider becomes IllegalStateException.
     */
    public static String md5Hex(final String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        try {
            final MessageDigest gDigester = MessageDigest.getInstance("MD5");
            final byte[] bytes = string.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            final byte[] messageDigest = gDigester.digest(bytes);
            Intrinsics.checkNotNull(messageDigest);
            return toHex(messageDigest);
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Formats each byte as two hex digits; the formatter turns a negative byte into its unsigned
     * value, so -1 gives ff and 10 gives 0a. A 16-byte digest yields 32 characters, and an empty
     * array yields an empty string.
     */
    public static String toHex(final byte[] bytes) {
        final StringBuffer hexString = new StringBuffer();
        for (final byte aByte : bytes) {
            final Byte num = aByte;
            // Wraps the single Byte in a one-element array, which String.format takes as its
            // varargs.
            hexString.append(String.format("%02x", Arrays.copyOf(new Object[]{num}, 1)));
        }
        final String string = hexString.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
