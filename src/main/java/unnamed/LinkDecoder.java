package unnamed;

import android.util.Base64;

/** Turns a Base64 block found in a page back into the text it carries (the page's own encoding). */
public final class LinkDecoder {
    public String input = "";

    public String writeBaseN() {
        // Text that is not valid Base64 gives an empty string rather than an exception.
        try {
            return new String(Base64.decode(input, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
