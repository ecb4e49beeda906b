// Stand-in for Firestore's snapshot listener (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
