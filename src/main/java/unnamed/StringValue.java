package unnamed;

/**
 * A stored text read back through the app's string hiding. The hiding is blank in this copy, so
 * the value is the text it is given.
 */
public final class StringValue {

    /**
     * Null until set; value and toString then return null too.
     */
    public String input;

    public static StringValue create() {
        return new StringValue();
    }

    public String value() {
        return input;
    }

    @Override
    public String toString() {
        return input;
    }
}
