// Stand-in for Firestore's local garbage collector (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.local;

public class LruGarbageCollector {

    public int collections;

    public static class GCScheduler {

        public int runs;

        public static void a(GCScheduler scheduler) {
            scheduler.runs++;
        }
    }
}
