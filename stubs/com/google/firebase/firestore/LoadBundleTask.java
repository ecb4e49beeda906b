// Stand-in for Firestore's bundle load task (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

public class LoadBundleTask {

    public final java.util.List<OnProgressListener> progressListeners = new java.util.ArrayList<>();

    public static void a(LoadBundleTask task, OnProgressListener listener) {
        task.progressListeners.add(listener);
    }

    public boolean completed;

    public void complete() {
        completed = true;
    }
}
