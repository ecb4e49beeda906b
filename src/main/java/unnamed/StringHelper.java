package unnamed;

import java.io.ByteArrayOutputStream;

// Outlined text calls, and a guard.
public final class StringHelper {

    private StringHelper() {
    }

    // Guard value; its callers run their call when it is negative.
    public static int guardValue() {
        return -1;
    }

    public static String newKey() {
        return "";
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    /**
     * Keeps only the low 16 bits, so 65601 becomes 65 ('A').
     */
    public static char toChar(int value) {
        return (char) value;
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static double randomDouble() {
        // In [0.0, 1.0), drawn from one generator shared across the process.
        return Math.random();
    }

    public static int lengthOf(String text) {
        return text.length();
    }

    public static byte[] toByteArray(ByteArrayOutputStream stream) {
        return stream.toByteArray();
    }
}
