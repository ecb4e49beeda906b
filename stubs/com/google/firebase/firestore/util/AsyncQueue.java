// Stand-in for Firestore's worker queue (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class AsyncQueue {

    public enum TimerId {
        ALL,
        ONLINE_STATE_TIMEOUT,
        WRITE_STREAM_IDLE
    }

    public TimerId lastRunTimer;

    /** Runs a task, keeps what it throws and lets the waiting caller go on. */
    public static void b(Runnable task, Throwable[] thrown, Semaphore done) {
        try {
            task.run();
        } catch (Throwable t) {
            thrown[0] = t;
        }
        done.release();
    }

    /** Runs a callable on the executor and completes the task with its result or failure. */
    public static void c(Callable callable, Executor executor, TaskCompletionSource source) {
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    /** Runs the delayed operations up to the timer. */
    public static void e(AsyncQueue queue, TimerId timer) {
        queue.lastRunTimer = timer;
    }
}
