package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Small static helpers ActionTask calls: settings, text and time calls, the guard level and the
 * encoded-table reader.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    /** Guard value; ActionTask's accessors test it for a positive sign. */
    public static int level() {
        return 1;
    }

    /** Reads a range of an encoded table; the tables are hidden text, so this gives blank text. */
    public static String decodeRange(short[] table, int offset, int length, int key) {
        return "";
    }

    /**
     * Clears the text in place, so the view keeps the same Editable.
     */
    public static void clear(EditText editText) {
        editText.getText().clear();
    }

    public static Object unwrap(WeakReference ref) {
        // Null once the referent has been collected; callers must check.
        return ref.get();
    }

    public static String readDeviceId(TelephonyManager tm) {
        return tm.getNetworkCountryIso();
    }

    public static boolean hasNext(Iterator it) {
        return it.hasNext();
    }

    /**
     * Wall-clock time can jump when the clock is changed; use elapsed time for intervals.
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static void setTextSafe(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static Context holderContext(Object holder) {
        // Throws ClassCastException unless holder is an ItemHolder.
        return ((ItemHolder) holder).getContext();
    }

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static void apply(SharedPreferences prefs) {
        prefs.edit().apply();
    }

    public static String getStringPref(SharedPreferences prefs, String key, String defValue) {
        // Gives defValue when the key is absent, and throws ClassCastException if the key holds a
        // non-string.
        return prefs.getString(key, defValue);
    }
}
