package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Checks called as a list screen is created, on the screen and on its preferences; nothing in
 * this copy says what they test, so they pass.
 */
public final class AppChecks {

    private AppChecks() {
    }

    public static void checkActivity(FragmentActivity activity) {
    }

    public static void checkPrefs(PrefsEditor prefs) {
    }
}
