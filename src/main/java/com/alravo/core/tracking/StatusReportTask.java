/*
 * A one-shot timer task that runs the reporter's callback and then schedules its successor,
 * chaining reports.
 */
package com.alravo.core.tracking;

import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

public final class StatusReportTask extends TimerTask {
    public final StatusReporter reporter;

    public StatusReportTask(StatusReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        // The unlocked read skips locking once stopped. running is checked again under the lock,
        // because stop may run in between.
        if (this.reporter.running) {
            StatusReporter reporter = this.reporter;
            ReentrantLock lock = reporter.lock;
            lock.lock();

            try {
                if (reporter.running) {
                    try {
                        // Exceptions are swallowed so one failed report does not end the chain.
                        reporter.onReport.invoke();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    reporter.scheduleTask();
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
