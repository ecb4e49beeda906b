// Stand-in for Firestore (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.util;

public class ExponentialBackoff {

    public long lastAttemptTime;

    public static void a(ExponentialBackoff backoff, Runnable task) {
        backoff.lastAttemptTime = System.currentTimeMillis();
        task.run();
    }
}
