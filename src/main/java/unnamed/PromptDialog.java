package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The prompts a screen shows when it opens: the update dialog when the settings name a newer
 * version, and the join dialog when they hold a link to join.
 */
public final class PromptDialog {

    public final Activity activity;
    public final PrefsEditor prefs;

    public PromptDialog(Activity activity, PrefsEditor prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    public void show() {
        // The activity must be a FragmentActivity, or this cast throws. The update dialog is asked
        // for before the join dialog.
        DialogUtils.showUpdateDialog((FragmentActivity) activity, prefs);
        new DialogUtils(activity).showJoinDialog(prefs);
    }
}
