package unnamed;

import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.List;

/**
 * Receives the server's category list for the list screen, which replaces what is shown.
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
        activity.onItemsLoaded(label, list, true);
    }

    @Override
    public void onLoadFailed(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.updateEmptyState();
        activity.appUtils.showError(message);
    }
}
