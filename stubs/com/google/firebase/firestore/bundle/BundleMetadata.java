// Stand-in for Firestore's bundle metadata (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.bundle;

public class BundleMetadata {

    public final String bundleId;

    public BundleMetadata(String bundleId) {
        this.bundleId = bundleId;
    }
}
