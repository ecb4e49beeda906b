package unnamed;

import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.List;

/**
 * Receives a server list for the list screen: kind 0 the category list, which replaces what is
 * shown; kind 1 the server's list that follows a source's own (DispatchTask2 kind 4), which is
 * added to it.
 */
public final class CategoriesCallback implements EventListener {

    public final AllLists activity;
    public final int kind;

    public CategoriesCallback(AllLists activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onListsLoaded(String source, String label, List list) {
        // kind 0 replaces what is shown, and any other kind appends to it. The source is not read.
        activity.onItemsLoaded(label, list, kind == 0);
    }

    @Override
    public void onLoadFailed(String message) {
        // The progress bar is hidden before the empty state is updated, so the empty view can show
        // after a failed load.
        activity.progressBar.setVisibility(View.GONE);
        activity.updateEmptyState();
        activity.appUtils.showError(message);
    }
}
