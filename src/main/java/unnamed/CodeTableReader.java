package unnamed;

// Reads a range of an encoded table. The tables are not decoded in this copy: blank text.
public final class CodeTableReader {

    private CodeTableReader() {
    }

    /**
     * The arguments are not checked; every offset, length and key give the same result.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }
}
