package unnamed;

import android.os.Handler;

/** A handler that tasks are posted to (DispatchTask2 kind 11). */
public final class HandlerWrapper {

    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        // Returns false when the task could not be queued, for example because the looper is
        // quitting.
        return handler.post(task);
    }
}
