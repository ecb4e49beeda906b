package unnamed;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** A page's HTML read as a document whose relative links resolve against the page's origin. */
public final class ConfigMerger {

    private ConfigMerger() {
    }

    public static Document merge(String html, String baseUrl) {
        // baseUrl is what absUrl resolves relative links against; parsing fetches nothing.
        return Jsoup.parse(html, baseUrl);
    }
}
