package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.syrovio.app.Ui.Activities.AddLink;

/** The add-link screen's buttons: kind 0 exits, kind 1 changes the language, kind 2 opens the drawer. */
public final class ActivityClickListener implements View.OnClickListener {
    public final AddLink activity;
    public final int kind;

    public ActivityClickListener(AddLink activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 0 and 1 opens the drawer, not only 2.
        switch (kind) {
            case 0:
                // Finishes this activity and every one below it in the same task.
                activity.finishAffinity();
                return;
            case 1:
                // The screen is recreated in the dialog's callback, so the chosen language
                // applies.
                DialogUtils.showLanguageDialog(activity, activity.preferences, true, v -> activity.recreate());
                return;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
