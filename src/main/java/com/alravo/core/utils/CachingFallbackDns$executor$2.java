package com.alravo.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the resolver's thread pool; a cached pool creates threads on demand and reuses idle
 * ones.
 */
final class CachingFallbackDns$executor$2 extends Lambda implements Function0 {
    public static final CachingFallbackDns$executor$2 INSTANCE = new CachingFallbackDns$executor$2();

    public CachingFallbackDns$executor$2() {
        super(0);
    }

    // Resolver threads are daemons so they never keep the process alive
    public static final Thread newDaemonThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "DoH-Resolver");
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newCachedThreadPool(CachingFallbackDns$executor$2::newDaemonThread);
    }

}
