package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.ListAccessors;

import java.util.HashMap;

/**
 * The list screen's listeners, one kind each: 0 opens a clicked entry, 1 offers the favourites
 * popup for it, 2 searches the list and restores it when the search closes, 3 and 4 reload on a
 * swipe (3 the server list, 4 the opened source), 5 stands for the screen itself.
 */
public final class ListHolder implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener,
        SearchView.OnQueryTextListener {

    public final AllLists activity;
    public final int kind;

    public ListHolder(AllLists activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onItemClick(View view, HashMap item) {
        if (kind == 0) {
            activity.adapter.openItem(ResourceUtil.getTextId(activity), item, false);
        } else {
            new FavoriteLongClickListener(activity.adapter, item).onLongClick(view);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 3) {
            activity.loadCategories();
        } else {
            activity.openContent(ListAccessors.currentSourceOf(activity), false);
        }
    }

    @Override
    public boolean onClose() {
        activity.items.clear();
        activity.items.addAll(activity.allItems);
        activity.showItems(activity.items, true);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        onQueryTextChange(query);
        return true;
    }

    /**
     * Keeps the entries whose text holds the query, ignoring case (DispatchRunnable3 kind 28), on
     * this thread, so a search never fills the list while the next one clears it.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        activity.items.clear();
        new DispatchRunnable3(28, new TargetHolder(activity), query).run();
        return true;
    }
}
