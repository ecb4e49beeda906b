package com.alravo.core.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the TaskExecutor's threads. */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // Numbered from 1 per factory, e.g. FixedThreadPool-1.
        Thread thread = new Thread(r, "FixedThreadPool-" + count.incrementAndGet());
        // Daemon threads: the pool does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
