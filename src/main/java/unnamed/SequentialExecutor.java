package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on an underlying executor. */
public final class SequentialExecutor implements Executor {

    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // Each command is queued in a wrapper, never handed to the executor directly.
        tasks.add(new DispatchTask2(6, this, command));
        // A task starts here only when none is active; otherwise it waits in the queue.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll gives null on an empty queue, which clears active so the next execute starts at
        // once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
