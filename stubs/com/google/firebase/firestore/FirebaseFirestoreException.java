// Stand-in for Firestore's exception (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    /**
     * Takes no Code, unlike Firestore's.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
