package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

/** The shared TaskExecutor, made on first use. */
public final class TaskExecutorCompanion extends ComponentFactory {
    @Override
    public Function0 initializer() {
        // Supplies only the creator; the base class builds the instance.
        return TaskExecutor.fixedThreadPoolCreator;
    }
}
