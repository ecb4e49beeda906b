package unnamed;

/** The string hiding of some classes: given text comes back unchanged. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
