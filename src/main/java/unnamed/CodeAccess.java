package unnamed;

// Outlined calls of StreamTitleMetadata.
public final class CodeAccess {

    private CodeAccess() {
    }

    public static StringBuilder append(StringBuilder builder, int value) {
        return builder.append(value);
    }

    /**
     * Reads the field directly, so a null metadata throws NullPointerException.
     */
    public static int getCode(StreamTitleMetadata metadata) {
        return metadata.code;
    }
}
