// Stand-in for a Firestore transaction (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.core;

public class Transaction {

    public boolean committed;
}
