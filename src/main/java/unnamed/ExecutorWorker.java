/*
 * Concrete ExecutorTask bound to a given ExecutorService, whose idle hook does nothing.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorWorker extends ExecutorTask {
    @Override
    public final void onIdle() {
    }

    public ExecutorWorker(ExecutorService executor) {
        super(executor);
    }
}
