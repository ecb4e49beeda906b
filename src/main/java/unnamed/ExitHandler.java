package unnamed;

import android.app.Activity;

// Runs when a screen finishes: it fades out into the screen below.
public final class ExitHandler {

    private ExitHandler() {
    }

    public static void handle(Activity activity, String name) {
        // This only affects the transition when it runs right after finish or startActivity.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
