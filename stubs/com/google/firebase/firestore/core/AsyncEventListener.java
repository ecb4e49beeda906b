// Stand-in for Firestore's muting event listener (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener<T> {

    public final EventListener<T> eventListener;
    public volatile boolean muted;

    public AsyncEventListener(EventListener<T> eventListener) {
        this.eventListener = eventListener;
    }

    public void mute() {
        muted = true;
    }

    /** Delivers an event unless the listener was muted meanwhile. */
    public static void a(AsyncEventListener listener, Object value, FirebaseFirestoreException error) {
        if (!listener.muted) {
            listener.eventListener.onEvent(value, error);
        }
    }
}
