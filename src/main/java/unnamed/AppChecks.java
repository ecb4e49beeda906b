package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Called as a list screen or the add-link form is created, with the screen and with its
 * preferences. This copy holds no body for them and no caller reads a result.
 */
public final class AppChecks {

    private AppChecks() {
    }

    /**
     * This has no effect. The activity is neither read nor changed.
     */
    public static void checkActivity(FragmentActivity activity) {
    }

    /**
     * This has no effect. The preferences are not read.
     */
    public static void checkPrefs(PrefsEditor prefs) {
    }
}
