/*
 * Repeats a callback on a daemon Timer by chaining one-shot StatusReportTasks, each scheduling the
 * next after intervalMs. The lock serializes reports with reschedule and stop, so a stop cannot
 * interleave with a running report. The Timer is created lazily and discarded on stop.
 */
package com.alravo.core.tracking;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class StatusReporter {

    /**
     * Reports are intervalMs apart plus the time the callback takes.
     */
    public final long intervalMs;
    public final Function0 onReport;
    public final ReentrantLock lock;
    public volatile boolean running;
    public Timer timer;

    public StatusReportTask task;

    public StatusReporter(long intervalMs, Function0 onReport) {
        this.intervalMs = intervalMs;
        this.onReport = onReport;
        this.lock = new ReentrantLock();
    }

    /**
     * Cancels the pending report and schedules the next one, if running
     */
    public final void reschedule() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (!this.running) {
                return;
            }

            // Cancelling the pending task and scheduling a fresh one restarts the full interval
            // from now.
            TimerTask currentTask = this.task;
            if (currentTask != null) {
                currentTask.cancel();
            }

            this.task = null;
            this.scheduleTask();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Callers hold the lock: both reschedule and StatusReportTask.run call this inside their
     * locked sections.
     */
    public final void scheduleTask() {

        // A cancelled Timer rejects new tasks, so a fresh one is built after stop.
        if (this.timer == null) {
            this.timer = new Timer("StatusReporterTimer", true);
        }

        this.task = new StatusReportTask(this);

        try {
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.schedule((TimerTask) this.task, intervalMs);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stop the polling task can be scheduled again later
     */
    public final void stop() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (!this.running) {
                return;
            }

            this.running = false;
            TimerTask currentTask = this.task;
            if (currentTask != null) {
                currentTask.cancel();
            }

            this.task = null;
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.cancel();
            }

            // Clearing the field lets the next scheduleTask build a new timer.
            this.timer = null;
        } finally {
            lock.unlock();
        }
    }

}
