package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class DefaultsProvider {

    private DefaultsProvider() {
    }

    // The headers a page of this URL is fetched with: it is referred by its own site.
    public static java.util.HashMap headersFor(String url) {
        java.util.HashMap headers = new java.util.HashMap();
        // When the origin is empty no Referer is added, and the map stays empty.
        String origin = AppUtils.getUrlOrigin(url);
        if (!origin.isEmpty()) {
            // Sent as the origin followed by a slash, so the site sees its own root as the
            // referrer.
            headers.put("Referer", origin + "/");
        }
        return headers;
    }

    // Screen-level start-up defaults, called as a screen is created (splash, lists, player);
    // nothing in this copy says more of what they set.
    public static void init(FragmentActivity activity) {
    }

    // The same defaults for a screen's settings store (the player's).
    public static void load(PrefsEditor prefs) {
    }

    public static void prepare(FragmentActivity activity) {
        // Does exactly what init does.
        init(activity);
    }
}
