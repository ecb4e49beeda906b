/*
 * ThreadFactory that hands every runnable to CachingFallbackDns$executor$2.newDaemonThread to
 * create its thread.
 */
package com.alravo.core.utils;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return CachingFallbackDns$executor$2.newDaemonThread(r);
    }
}
