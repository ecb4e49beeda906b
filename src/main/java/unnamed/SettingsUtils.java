package unnamed;

/** Settings the app reads: the server's address is a setting, so runs and tests point it at this machine. */
public final class SettingsUtils {

    private SettingsUtils() {
    }

    public static String getServerUrl(PrefsEditor prefs) {
        // Empty text when the setting was never stored.
        return prefs.getString(StringTable.decode(""), "");
    }
}
