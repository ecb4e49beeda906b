// Stand-in for Firestore (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

public interface OnProgressListener {

    void onProgress(Object snapshot);
}
