package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.widget.TextView;

import java.util.Locale;
import java.util.Objects;

/**
 * Small static helpers ActionTask calls: system services, parsing, surfaces and the
 * encoded-table reader.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /** Reads a range of an encoded table; the tables are hidden text, so this gives blank text. */
    public static String decodeSegment(short[] table, int offset, int length, int key) {
        return "";
    }

    public static boolean equal(Object a, Object b) {
        // True when both are null; otherwise a.equals(b) decides.
        return Objects.equals(a, b);
    }

    public static Object getService(Context context, String name) {
        // Null when the name matches no known service.
        return context.getSystemService(name);
    }

    /** Throws NumberFormatException for text that is no number, null included. */
    public static long parseLongValue(String text) {
        return Long.parseLong(text);
    }

    /** The country of the default locale, used when the telephony service gives none. */
    public static String readFallbackId(Context context) {
        // May be empty when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    public static void releaseSurface(Surface surface) {
        // Release once; the surface may not be used afterwards.
        surface.release();
    }

    public static void releaseTexture(SurfaceTexture texture) {
        texture.release();
    }

    public static void setTextRes(TextView view, int resId) {
        view.setText(resId);
    }
}
