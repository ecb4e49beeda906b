package unnamed;

/** The string hiding of some classes: given text comes back unchanged. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String get(String text) {
        return text;
    }

    /**
     * Same as get: the same reference comes back, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
