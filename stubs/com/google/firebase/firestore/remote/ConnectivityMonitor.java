// Stand-in for Firestore's network reachability monitor (Firestore is not served by any registry).
package com.google.firebase.firestore.remote;

public interface ConnectivityMonitor {

    enum NetworkStatus { UNREACHABLE, REACHABLE }
}
