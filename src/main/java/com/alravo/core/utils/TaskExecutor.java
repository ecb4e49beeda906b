/*
 * Runs submitted tasks on a fixed-size thread pool sized from the processor count;
 * fixedThreadPoolCreator builds a new executor, and with it a new pool, on each call.
 */
package com.alravo.core.utils;

import com.alravo.core.logger.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TaskExecutor {
    public static final TaskExecutorCompanion instance = new TaskExecutorCompanion();
    public static final Function0<TaskExecutor> fixedThreadPoolCreator = TaskExecutor::new;

    public final ExecutorService executor;

    public TaskExecutor() {
        // Twice the processor count minus one, but never fewer than five threads
        int cpu = Runtime.getRuntime().availableProcessors() * 2 - 1;
        // For example, 2 processors give 3, which is raised to 5; 8 processors give 15 threads.
        if (cpu < 5) cpu = 5;
        Logger2.info("Create FixedThreadPool with corePoolSize " + cpu);
        ExecutorService executorService = Executors.newFixedThreadPool(cpu, new PoolThreadFactory());
        Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(...)");
        this.executor = executorService;
    }

    public final void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            // A rejected submission is printed and dropped, so the task never runs and the caller
            // is not told.
            e.printStackTrace();
        }
    }

}
