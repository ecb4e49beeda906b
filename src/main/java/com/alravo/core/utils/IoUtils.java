package com.alravo.core.utils;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Reads one of the code's hidden strings. This copy's hidden strings are blank, and none is
     * decoded: the result is blank text.
     */
    public static String decode(String encoded) {
        return "";
    }

    /**
     * Null is ignored, and any close error, runtime ones too, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
