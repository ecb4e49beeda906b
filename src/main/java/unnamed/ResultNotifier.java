package unnamed;

import java.util.ArrayList;

/** Hands a page search's links to its listener on the main thread. */
public final class ResultNotifier implements Runnable {
    public final SearchWorker worker;
    public final int kind;

    public ResultNotifier(SearchWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DelayedAction) worker.listener).onLinksFound(new ArrayList((ArrayList) worker.results));
    }
}
