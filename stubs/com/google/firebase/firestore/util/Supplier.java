// Stand-in for Firestore's Supplier (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.util;

public interface Supplier<T> {

    T get();
}
