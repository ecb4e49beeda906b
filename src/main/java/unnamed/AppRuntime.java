package unnamed;

import android.content.Context;

/**
 * Called by the list screen as it is created, with its context and a blank name; the call it
 * wrapped is not in this copy, so it does nothing.
 */
public final class AppRuntime {

    private AppRuntime() {
    }

    /**
     * This does nothing. Neither the context nor the name is kept.
     */
    public static void report(Context context, String name) {
    }

    // The encoded request signature (ConfigParser.createEncodedSignature): Base64 of the text's UTF-8 bytes.
    public static String transform(String text) {
        // NO_WRAP keeps the result on one line, with no trailing newline.
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP);
    }
}
