// Stand-in for Firestore's remote store, the link to the backend (Firestore is not served by any
// registry). It keeps the network status it was last told.
package com.google.firebase.firestore.remote;

public class RemoteStore {

    public ConnectivityMonitor.NetworkStatus networkStatus;

    public static void a(RemoteStore store, ConnectivityMonitor.NetworkStatus status) {
        store.networkStatus = status;
    }
}
