// Stand-in for Firestore's bundle reader (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.bundle;

public class BundleReader {
}
