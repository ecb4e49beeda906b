package unnamed;

import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.List;

/**
 * Receives the entries of one source request made by AllLists.loadEntries and adds them to the
 * list that is shown.
 */
public final class SourceCallback implements EventListener {

    public final int kind;
    public final AllLists activity;
    public final String query;

    public SourceCallback(int kind, AllLists activity, String query) {
        this.kind = kind;
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onListsLoaded(String source, String label, List list) {
        // Passes false, and the query this request was made for.
        activity.onItemsLoaded(query, list, false);
    }

    @Override
    public void onLoadFailed(String message) {
        // A failure hides the progress bar and shows the message.
        activity.progressBar.setVisibility(View.GONE);
        activity.appUtils.showError(message);
    }
}
