package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.ListAccessors;

/**
 * The list screen's buttons: 0 back, 1 the favourites tabs, 2 the logo (opens the link stored
 * with it), 3 and 4 reload (3 the server list, 4 the opened source).
 */
public final class ClickHandler implements View.OnClickListener {

    public final AllLists activity;
    public final int kind;

    public ClickHandler(AllLists activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Each tap rebuilds the tabs from scratch.
                activity.setupTabs();
                return;
            case 2: {
                // When no link is stored, the tap does nothing.
                String link = activity.prefs.getString(StringTable.decode(""), "");
                if (!link.isEmpty()) {
                    // Whichever app handles the link's scheme opens it, outside this app.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                return;
            }
            case 3:
                // The progress bar is shown first. The failure path of the categories callback
                // hides it again.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadCategories();
                return;
            // Every kind above 3 reloads the source that is currently open.
            default:
                activity.openContent(ListAccessors.currentSourceOf(activity), false);
        }
    }
}
