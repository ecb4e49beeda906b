// Stand-in for Glide's connectivity monitor; Glide is not served (see README).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler handler() {
        return HANDLER;
    }
}
