package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The warning dialog's buttons: both close it and, when asked, finish the screen; the first
 * (kind 1) also opens the update link the settings hold.
 */
public final class WarningClickListener implements View.OnClickListener {

    public final DialogUtils utils;
    public final AlertDialog dialog;
    public final boolean finish;
    public final int kind;

    public WarningClickListener(DialogUtils utils, AlertDialog dialog, boolean finish, int kind) {
        this.utils = utils;
        this.dialog = dialog;
        this.finish = finish;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // payload must be the Activity; a failed cast throws before the dialog closes.
        Activity activity = (Activity) utils.payload;
        // Dismissed first, so the dialog closes even if opening the link fails.
        dialog.dismiss();
        if (kind == 1) {
            // extras must be the PrefsEditor. A missing setting gives empty text, and nothing is
            // opened.
            String link = ((PrefsEditor) utils.extras).getString(Strings.resolve(""), "");
            if (!link.isEmpty()) {
                try {
                    // Throws when no app can view the link; the message is toasted and the screen
                    // still finishes if asked.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    AppUtils.showToast(activity, e.getMessage());
                }
            }
        }
        // Runs for every kind and only after the link is started, so the new screen opens before
        // this one ends.
        if (finish) {
            activity.finish();
        }
    }
}
