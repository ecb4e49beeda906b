package unnamed;

import android.os.Build;

/** The platform's API level (MessageRunnable kind 7). */
public final class Defaults2 {

    /**
     * Read once, when the class loads; the API level cannot change while the app runs.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Defaults2() {
    }
}
