// Stand-in for Firestore's index backfiller (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.local;

public class IndexBackfiller {

    public int backfilled;

    public static class Scheduler {

        public int runs;

        public static void a(Scheduler scheduler) {
            scheduler.runs++;
        }
    }

    public static Object a(IndexBackfiller backfiller) {
        return backfiller.backfilled;
    }
}
