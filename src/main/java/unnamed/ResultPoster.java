package unnamed;

import com.syrovio.app.Ui.Activities.AllLists;

import java.util.List;

/**
 * Hands a background load's result to the main thread: kind 6 shows the list screen's loaded
 * items (a JsonValueWriter holding the screen), kind 18 gives an OmidSession's links to its
 * result listener.
 */
public final class ResultPoster implements Runnable {

    public final Object owner;
    public final int kind;

    public ResultPoster(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 18 is taken as the list screen case, with owner cast to
        // JsonValueWriter.
        if (kind == 18) {
            OmidSession session = (OmidSession) owner;
            ((ResultListener) session.webView).onLoaded((String) session.content, "", (List) session.items);
            return;
        }
        AllLists activity = (AllLists) ((JsonValueWriter) owner).payload;
        activity.showItems(activity.items, true);
    }
}
