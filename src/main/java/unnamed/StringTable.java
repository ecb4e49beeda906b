package unnamed;

// The app's string table. The literals handed to it are blank in this copy: it gives back
// the text it is given.
public final class StringTable {

    private StringTable() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    /**
     * All three entry points return the given reference unchanged, null included.
     */
    public static String lookup(String text) {
        return text;
    }
}
