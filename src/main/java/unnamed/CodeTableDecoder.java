package unnamed;

import android.app.Activity;

// Reads a range of an encoded table (blank text in this copy), a guard, and the activity's
// permission request.
public final class CodeTableDecoder {

    private CodeTableDecoder() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    // Guard value; its caller hands out the table when it is not positive.
    public static int state() {
        // Always -1, so by the rule above the caller always hands out the table.
        return -1;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23 or later; the answer comes to the activity's onRequestPermissionsResult
        // with the same requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
