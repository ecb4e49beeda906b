package unnamed;

import android.util.Log;

/** The ads SDK's log. */
public final class AdLog {

    /**
     * One tag for both levels, so one logcat filter shows them all.
     */
    private static final String TAG = "Ads";

    private AdLog() {
    }

    /**
     * error may be null; then only the message is logged.
     */
    public static void debug(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
