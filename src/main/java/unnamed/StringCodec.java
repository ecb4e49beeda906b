package unnamed;

/** The string hiding of some classes: its literals are hidden text, which this copy gives blank. */
public final class StringCodec {

    private StringCodec() {
    }

    /**
     * Ignores its argument, so any text, null included, gives the same result.
     */
    public static String decode(String text) {
        return "";
    }
}
