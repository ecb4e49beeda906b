package unnamed;

/**
 * The server the lists are loaded from: its base URL is a setting kept in the preferences.
 */
public final class Endpoints {

    private Endpoints() {
    }

    public static String baseUrl(PrefsEditor prefs) {
        // An empty string comes back when the setting is not stored.
        return prefs.getString(StringTable.decode(""), "");
    }
}
