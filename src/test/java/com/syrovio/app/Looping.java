package com.syrovio.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

// Runs the main looper until the condition holds: for work that other threads post to it.
final class Looping {

    private Looping() {
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep, about five seconds; the sleep gives other threads
        // time to post their work.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
