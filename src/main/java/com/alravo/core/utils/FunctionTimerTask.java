package com.alravo.core.utils;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A TimerTask that runs a function. */
public final class FunctionTimerTask extends TimerTask {
    private final Function0<Unit> block;

    public FunctionTimerTask(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void run() {
        // An exception from block escapes run. Under java.util.Timer, that ends the timer's
        // thread.
        block.invoke();
    }
}
