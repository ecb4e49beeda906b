package unnamed;

import java.io.ByteArrayOutputStream;

// Outlined text calls, and a guard.
public final class StringOps {

    private StringOps() {
    }

    // Guard value; its callers run their call when it is positive.
    public static int guard() {
        return 1;
    }

    public static char charAt(String text, int index) {
        // Throws StringIndexOutOfBoundsException unless 0 <= index < length.
        return text.charAt(index);
    }

    public static void writeByte(ByteArrayOutputStream stream, int value) {
        // Only the low 8 bits are written, so 256 writes 0.
        stream.write(value);
    }
}
