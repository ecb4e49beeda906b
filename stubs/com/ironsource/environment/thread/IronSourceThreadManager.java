// Stand-in for the IronSource SDK's thread manager (not served by any registry).
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {

    public static void b(Runnable task, CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
