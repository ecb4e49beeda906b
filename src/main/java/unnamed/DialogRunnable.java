package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

/** Closes the player's wait dialog once its screen goes away; until then it checks every second. */
public final class DialogRunnable implements Runnable {
    public final Activity activity;
    public final AlertDialog dialog;
    public final Handler handler;

    public DialogRunnable(Activity activity, AlertDialog dialog, Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The dialog is dismissed only after the activity finishes or is destroyed, and that ends
        // the loop.
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // Reposts itself every 1000 ms until the activity is finishing or destroyed.
        handler.postDelayed(this, 1000L);
    }
}
