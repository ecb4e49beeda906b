package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrovio.app.Ui.Activities.AllLists;
import com.syrovio.app.Ui.Activities.Frags;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the links a source loader found for the list screen and opens the player with them
 * (the same extras as the screen's direct branch, with the links as JSON). No links: the
 * progress goes and the status text shows.
 */
public final class PlayResultHandler implements ListCallback, EventListener, ResultListener {

    public final AllLists activity;
    public final boolean fullScreen;
    public final int mode;

    public PlayResultHandler(AllLists activity, boolean fullScreen, int mode) {
        this.activity = activity;
        this.fullScreen = fullScreen;
        this.mode = mode;
    }

    @Override
    public void onList(String tag, List list) {
        // A null list counts as empty, so onLoadFailed can reuse this path.
        if (list == null || list.isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
            activity.updateEmptyState();
            return;
        }
        Intent intent = new Intent(activity, Frags.class);
        intent.putExtra(StringTable.decode(""), StringTable.decode(""));
        intent.putExtra(StringTable.decode(""), AppUtils.toJsonString(list));
        intent.putExtra(StringTable.decode(""), activity.titleExtra);
        intent.putExtra(StringTable.decode(""), activity.selectedTab);
        activity.startActivity(intent);
        // With fullScreen the list screen finishes after it starts the player, so it does not stay
        // underneath.
        if (fullScreen) {
            activity.finish();
        }
    }

    /**
     * Both load callbacks lead into onList, with the label or detail as the tag.
     */
    @Override
    public void onListsLoaded(String source, String label, List list) {
        onList(label, list);
    }

    @Override
    public void onLoaded(String source, String detail, List<?> list) {
        onList(detail, list);
    }

    @Override
    public void onFailed(String message) {
        onLoadFailed(message);
    }

    @Override
    public void onLoadFailed(String message) {
        // Runs the no-links path first so the progress is hidden, then shows the message.
        onList(null, new ArrayList());
        activity.appUtils.showError(message);
    }
}
