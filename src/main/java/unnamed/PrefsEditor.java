package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// The app's preference store. Every value is kept as text under its key, so a key can be read
// back as text, a number or a flag. Keys and values pass through encode (the key hiding is
// blank in this copy, so it gives back what it is given).
public class PrefsEditor {

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsEditor(Context context) {
        // The same file name the platform uses for an app's default shared preferences.
        this(context, context.getPackageName() + "_preferences");
    }

    public PrefsEditor(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor serves every put, and each put applies at once without waiting for the disk
        // write.
        this.editor = prefs.edit();
    }

    public static String encode(String text) {
        return text;
    }

    public static String hashKey(String text) {
        return text;
    }

    public static String keyFor(String text) {
        return text;
    }

    public String getString(String key, String defValue) {
        // Read through getAll so that a value stored as a number or flag comes back as text
        // instead of failing a type cast.
        Object value = prefs.getAll().get(encode(key));
        return value == null ? defValue : String.valueOf(value);
    }

    public void putString(String key, String value) {
        editor.putString(encode(key), encode(value)).apply();
    }

    public int getInt(String key, int defValue) {
        try {
            // Spaces are trimmed; text that is no number gives defValue, e.g. " 42 " gives 42 and
            // "4x" the default.
            return Integer.parseInt(getString(key, String.valueOf(defValue)).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Value comes before key here, the reverse of the other setters.
     */
    public void putInt(int value, String key) {
        putString(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Only "true", in any case, gives true: a stored "yes" gives false even when defValue is
        // true.
        return Boolean.parseBoolean(getString(key, String.valueOf(defValue)).trim());
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }
}
