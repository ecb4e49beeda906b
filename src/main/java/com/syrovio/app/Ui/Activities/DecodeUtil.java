/*
 * Turns encoded data back into text in two ways. One way XORs a range of a short array with one
 * key. The other maps hex pairs through a generated digit table and then XORs the bytes with a
 * cycling key string. The class also supplies a guard value built from a string hash, a hashCode
 * wrapper and a Class.forName wrapper that the accessor class uses.
 */
package com.syrovio.app.Ui.Activities;

import unnamed.BuilderUtil;
import unnamed.StringHelper;
import unnamed.StringOps;

/**
 * Helper class for various decoding operations
 */
public class DecodeUtil {

    public static boolean enabled = true;

    /**
     * Each output char is the short at offset+i XORed with key and cut to 16 bits; for example,
     * 0x61 ^ 0x20 gives 0x41, 'A'. offset+length must not pass the array end, and a negative
     * length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Hex string decoder using StringHelper operations
     */
    public static String decryptHex(String hexEncoded) {
        int index = 0;
        // After the loop this digit table holds StringHelper.toChar(k) for k = 0..14, and a
        // character's position in it is its nibble value.
        String hexChars = StringHelper.newKey();
        String keyGen = StringHelper.newKey();

        for (int k = 0; k < 15; k++) {
            hexChars = StringHelper.toText(BuilderUtil.append(BuilderUtil.append(new StringBuffer(), hexChars), StringHelper.toChar(k)));
            // Each round appends the number (int)(randomDouble()*10) ^ k, so the key string
            // depends on what randomDouble returns.
            keyGen = StringHelper.toText(StringHelper.appendInt(BuilderUtil.append(new StringBuffer(), keyGen), (int) (StringHelper.randomDouble() * 10) ^ k));
        }

        // Two input characters make one byte, so the buffer starts at half the input length.
        java.io.ByteArrayOutputStream hexDecoded = new java.io.ByteArrayOutputStream(StringHelper.lengthOf(hexEncoded) / 2);
        for (int i = 0; i < StringHelper.lengthOf(hexEncoded); i += 2) {
            int firstNibble = BuilderUtil.indexOf(hexChars, StringOps.charAt(hexEncoded, i));
            int secondNibble = BuilderUtil.indexOf(hexChars, StringOps.charAt(hexEncoded, i + 1));
            // Table positions 3 and 10 give (3 << 4) | 10 = 0x3A, which is 58.
            int decodedByte = (firstNibble << 4) | secondNibble;
            StringOps.writeByte(hexDecoded, decodedByte);
        }
        byte[] decodedBytes = StringHelper.toByteArray(hexDecoded);
        for (int i = 0, s = decodedBytes.length, k = StringHelper.lengthOf(keyGen); i < s; i++) {
            // The key repeats: byte i uses key character i % k.
            char keyChar = StringOps.charAt(keyGen, i % k);
            decodedBytes[i] ^= keyChar;
        }

        // Loops while the index stays below the decoded length
        for (; index < decodedBytes.length; index = StringHelper.lengthOf(StringHelper.newKey()) + 1) {
        }

        return new String(decodedBytes);
    }

    /**
     * Returns a fixed positive value used as a guard by the accessors.
     */
    public static int hashSeed() {
        // String.hashCode is fixed by the Java spec, so this gives the same number on every call.
        return 0xDC97 ^ hashOf("\u06e5\u06df");
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object s) {
        return s.hashCode();
    }

    /**
     * Loads through the caller's class loader and initializes the class.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    /**
     * Uses the same XOR loop as decodeChars, with the same bounds rules.
     */
    public static String decodeCharsAlt(short[] arr, int offset, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(result);
    }
}
