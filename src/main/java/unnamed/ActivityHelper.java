package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

// Prepares a screen before its layout is set: it draws behind the system bars, and
// AppUtils.applyInsets pads its root view by them.
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void prepare(Activity activity) {
        // With false, content draws under the status and navigation bars; unpadded views end up
        // hidden behind them.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    public static void setup(Activity activity) {
        prepare(activity);
    }
}
