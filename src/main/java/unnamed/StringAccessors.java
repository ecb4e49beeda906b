package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

// Outlined calls used by the splash screen.
public final class StringAccessors {

    private StringAccessors() {
    }

    // Reads a range of an encoded table. The tables are not decoded in this copy: blank text.
    public static String decodeRange(short[] table, int offset, int length, int key) {
        return "";
    }

    public static void setContentView(Activity activity, int layoutId) {
        // Must run on the activity's main thread, usually in onCreate.
        activity.setContentView(layoutId);
    }

    // Hidden resource-name key: blank text, so it adds nothing to the id it is mixed into.
    public static Object loadingIdKey() {
        return "";
    }

    public static int getInt(SharedPreferences prefs, String key, int defValue) {
        // Gives defValue when the key is absent. A stored value of another type throws
        // ClassCastException.
        return prefs.getInt(key, defValue);
    }
}
