package unnamed;

import android.os.Build;

/** The platform's API level (ConnectivityReceiver kind 4). */
public final class TimeMath {

    /**
     * Read once at class load and fixed for the process.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private TimeMath() {
    }
}
