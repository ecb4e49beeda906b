package unnamed;

// Outlined text calls.
public final class BuilderUtil {

    private BuilderUtil() {
    }

    public static StringBuffer append(StringBuffer buffer, String text) {
        // The same buffer is returned, so calls can be chained.
        return buffer.append(text);
    }

    public static StringBuffer append(StringBuffer buffer, char c) {
        return buffer.append(c);
    }

    public static int indexOf(String text, char c) {
        // This gives -1 when the character is absent.
        return text.indexOf(c);
    }
}
