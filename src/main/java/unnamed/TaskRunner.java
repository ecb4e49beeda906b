package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a worker thread and hands its result to the callback on the main thread.
 */
public final class TaskRunner {

    /**
     * Created when the class loads and bound to the main looper, whatever thread loads it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: threads are made on demand without bound, and idle ones end after a minute.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    // Hands a run task's output to its input side (DispatchRunnable2 kind 11).
    public static final class Callbacks {

        public static void onComplete(TaskRunner runner, TaskInput input, TaskOutput output) {
            input.onComplete(output);
        }
    }

    // A runner instance holds one task and runs it on the worker thread (ActionTask kind 0).
    public Runnable task;

    public TaskRunner(Runnable task) {
        this.task = task;
    }

    public void execute() {
        // Each call submits the same task again, so it can overlap a run still going.
        executor.execute(task);
    }

    public static void run(ValueCallback task, ResultCallback callback) {
        executor.execute(new DispatchRunnable3(18, task, callback));
    }
}
