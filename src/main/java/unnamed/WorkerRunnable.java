package unnamed;

/** Tells a page search's listener, on the main thread, that the page could not be read. */
public final class WorkerRunnable implements Runnable {
    public final SearchWorker worker;
    public final int kind;

    public WorkerRunnable(SearchWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DelayedAction) worker.listener).onFailed();
    }
}
