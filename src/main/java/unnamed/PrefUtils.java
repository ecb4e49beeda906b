package unnamed;

/** Checks on stored settings. */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** True when the stored value is empty or still the default. */
    public static boolean isDefault(PrefsEditor prefs, String key, String defaultValue) {
        // A missing key reads as defaultValue, so it counts as default too.
        String value = prefs.getString(key, defaultValue);
        return value == null || value.isEmpty() || value.equals(defaultValue);
    }
}
