package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one list request of an OmidSession (variant 5) on its own thread: it fetches the URL with
 * the session's headers, reads the reply as a JSON list of entries (an object counts as one
 * entry) and tells the session's listener on the main thread, with the URL as source and label.
 */
public final class SessionRunnable implements Runnable {

    public final OmidSession session;
    public final String url;
    public final boolean flag;
    public final int kind;

    public SessionRunnable(OmidSession session, String url, boolean flag, int kind) {
        this.session = session;
        this.url = url;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        Handler handler = (Handler) session.webView;
        EventListener listener = (EventListener) session.listener;
        try {
            // Trimmed so leading whitespace does not hide the opening bracket.
            String body = new HttpRequest(url, (java.util.Map) session.entries).get().trim();
            ((StringBuilder) session.jsonSource).setLength(0);
            ((StringBuilder) session.jsonSource).append(body);
            List list;
            if (body.startsWith("[")) {
                list = AppUtils.parseList(body);
            } else if (body.startsWith("{")) {
                // A single object becomes a one-entry list: {...} is read as [{...}].
                list = AppUtils.parseList("[" + body + "]");
            } else {
                // Any other reply, an empty one included, goes to onLoadFailed.
                throw new IllegalStateException("The reply holds no list");
            }
            // items is replaced only after parsing succeeds, while jsonSource already holds the
            // new body even when parsing fails.
            ArrayList items = (ArrayList) session.items;
            items.clear();
            items.addAll(list);
            handler.post(() -> listener.onListsLoaded(url, url, list));
        } catch (Exception e) {
            // Some exceptions carry no message; their toString is shown then.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            handler.post(() -> listener.onLoadFailed(message));
        }
    }
}
