package unnamed;

import com.syrovio.app.Ui.Activities.AllLists;

/**
 * Shows the list screen's entries on the main thread after a load.
 */
public final class ListUpdateTask implements Runnable {

    public final AllLists activity;
    public final boolean clearFirst;
    public final int kind;

    public ListUpdateTask(AllLists activity, boolean clearFirst, int kind) {
        this.activity = activity;
        this.clearFirst = clearFirst;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Touches views, so it must run on the main thread; the empty state is updated after the
        // items are shown.
        activity.showItems(activity.items, true);
        activity.updateEmptyState();
    }
}
