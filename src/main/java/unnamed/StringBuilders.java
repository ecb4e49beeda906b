package unnamed;

/** Small text helpers: a path joined onto a builder, and whether a stored text is blank. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String join(StringBuilder builder, String separator, String name) {
        // The builder keeps what is appended: "a", "/", "b" gives "a/b", and a later call extends
        // that.
        return builder.append(separator).append(name).toString();
    }

    // The flag, then the suffix, appended; the builder's whole text.
    public static String appendBoolean(String suffix, StringBuilder builder, boolean value) {
        return builder.append(value).append(suffix).toString();
    }

    public static boolean isBlank(PrefsEditor prefs, String key, String defValue) {
        // Whitespace-only text counts as blank.
        return prefs.getString(key, defValue).trim().isEmpty();
    }
}
