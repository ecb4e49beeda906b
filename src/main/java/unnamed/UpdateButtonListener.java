package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The update dialog's update button: opens the update link. */
public final class UpdateButtonListener implements DialogInterface.OnClickListener {

    public final PrefsEditor prefs;
    public final Activity activity;
    public final String url;
    public final int kind;

    public UpdateButtonListener(PrefsEditor prefs, Activity activity, String url, int kind) {
        this.prefs = prefs;
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no app can view the link, startActivity throws; the message is toasted so the click
        // does not crash the screen.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AppUtils.showToast(activity, e.getMessage());
        }
    }
}
