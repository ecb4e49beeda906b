package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The digest behind the request signature (ConfigParser.createSignature): set input, then compute
// gives its MD5 as lower-case hex.
public final class SharedToken {

    private static final SharedToken INSTANCE = new SharedToken();

    public String input = "";

    public static SharedToken getInstance() {
        return INSTANCE;
    }

    public String compute() {
        try {
            // The input is encoded as UTF-8, so non-ASCII text hashes the same on every platform.
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masked to 0..255 and padded to two digits: byte -1 gives "ff" and 10 gives "0a",
                // so 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
