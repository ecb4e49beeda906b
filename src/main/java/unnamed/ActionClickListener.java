package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Dialog buttons: kind 0 closes the loading-ad dialog; kind 2 opens the join link (DialogUtils, link). */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * kind picks the action; what first and second hold depends on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Any kind but 2 expects first to be a Dialog and dismisses it.
     */
    @Override
    public void onClick(View view) {
        // Kind 2: first is a DialogUtils whose payload is the Activity, second is the link text.
        if (kind == 2) {
            Activity activity = (Activity) ((DialogUtils) first).payload;
            // With no app for the link, starting it throws; the error is shown as a toast instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) second)));
            } catch (Exception e) {
                AppUtils.showToast(activity, e.getMessage());
            }
            return;
        }
        ((Dialog) first).dismiss();
    }
}
