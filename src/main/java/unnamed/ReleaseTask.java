package unnamed;

public final class ReleaseTask extends AbstractTask {
    public final RequestTask request;
    public final TaskPool pool;

    public ReleaseTask(RequestTask request, TaskPool pool) {
        this.request = request;
        this.pool = pool;
    }

    @Override
    public final void onFinished() {
        TaskCallback callback = request.callback;
        int state = request.state.get();
        // States below 7 and 12 to 14 are moved to state 8
        if (state < 7 || state == 12 || state == 13 || state == 14) {
            request.moveToState(8);
        }
        synchronized (pool) {
            pool.tasks.remove(request);
        }
        if (callback != null) {
            callback.onTaskRemoved(request);
        }
    }
}
