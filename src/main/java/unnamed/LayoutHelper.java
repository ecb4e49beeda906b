package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/** Layout set-up of the player screen: landscape, either way up. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static void prepare(Activity activity) {
        // Follows the sensor between the two landscape sides and never turns to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
