package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Window set-up of the player screen: the screen stays on while it shows. */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
