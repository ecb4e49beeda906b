// Stand-in for Firestore's bundle load task (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

public class LoadBundleTask {

    public boolean completed;

    public void complete() {
        completed = true;
    }
}
