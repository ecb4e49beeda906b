package unnamed;

/** Hidden strings: given text comes back unchanged (the literals are blank or encoded in this copy). */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decode(String text) {
        // Returns the same reference it was given.
        return text;
    }
}
