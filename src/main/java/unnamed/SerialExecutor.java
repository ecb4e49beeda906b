/*
 * Runs submitted tasks one at a time, in submission order, on whichever calling thread claims
 * ownership of the queue. execute enqueues and then drains; the runner reference records the
 * draining thread, so only one thread drains at a time and a caller that finds the queue owned
 * leaves its task for the owner. Task exceptions go to the supplied handler, so one failing task
 * does not stop the queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor implements Executor {

    public final ConcurrentLinkedQueue tasks;
    /**
     * Thread currently draining, or null when idle; checkOnRunner compares against it.
     */
    public final AtomicReference runner;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public SerialExecutor(Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.tasks = new ConcurrentLinkedQueue();
        this.runner = new AtomicReference();
        this.uncaughtHandler = uncaughtHandler;
    }

    public final void drainTasks() {
        ConcurrentLinkedQueue concurrentLinkedQueue = this.tasks;
        while (true) {
            Thread thread = Thread.currentThread();
            while (true) {
                AtomicReference atomicReference = this.runner;
                // A failed claim with a non-null owner means that owner will reach the new task; a
                // null read means the owner just released, so the loop tries to claim again.
                if (!atomicReference.compareAndSet(null, thread)) {
                    if (atomicReference.get() != null) {
                        return;
                    }
                } else {
                    try {
                        while (true) {
                            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                            if (runnable != null) {
                                try {
                                    runnable.run();
                                } catch (Throwable th) {
                                    this.uncaughtHandler.uncaughtException(Thread.currentThread(), th);
                                }
                            } else {
                                break;
                            }
                        }
                    } finally {
                        // Released in finally so that even an exception thrown by the handler
                        // cannot leave the queue owned by a thread that has stopped draining.
                        atomicReference.set(null);
                    }
                    // A task added after the last poll but before the release was skipped by its
                    // submitter, who saw an owner, so a non-empty queue sends this thread back to
                    // claim it.
                    if (concurrentLinkedQueue.isEmpty()) {
                        return;
                    }
                }
            }
        }
    }

    public final void enqueue(Runnable runnable) {
        // Rejecting null here means a null from poll in drainTasks can only mean the queue is
        // empty.
        Preconditions.checkNotNull(runnable, "runnable is null");
        this.tasks.add(runnable);
    }

    public final ScheduledHandle schedule(Runnable runnable, long delay, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        TaskFuture settableFuture = new TaskFuture(runnable);
        // The returned handle pairs the task's future with the ScheduledFuture from the outside
        // service, which fires after the given delay.
        return new ScheduledHandle(settableFuture, scheduledExecutorService.schedule(new ScheduledTask(18, this, settableFuture, runnable, false), delay, timeUnit));
    }

    public final void checkOnRunner() {
        // Guards code that must only run inside a drain, on the thread that owns the queue.
        Preconditions.checkState(Thread.currentThread() == this.runner.get(), "Not called from the SynchronizationContext");
    }

    @Override
    public final void execute(Runnable runnable) {
        enqueue(runnable);
        drainTasks();
    }
}
