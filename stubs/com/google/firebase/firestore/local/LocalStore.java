// Stand-in for Firestore's local store (Firestore gets stand-ins in this project): the steps the
// app's merged classes run inside its transactions, kept as a plain record of what was applied.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public class LocalStore {

    public static void h(LocalStore store, BundleMetadata metadata) {
        store.applied.add(metadata);
    }

    public static void q(LocalStore store, ByteString streamToken) {
        store.applied.add(streamToken);
    }

    public final List<Object> applied = new ArrayList<>();

    public static Object n(LocalStore store, String name) {
        store.applied.add(name);
        return name;
    }

    public static Object m(LocalStore store, MutationBatchResult result) {
        store.applied.add(result);
        return result;
    }

    public static Object s(LocalStore store, LruGarbageCollector collector) {
        collector.collections++;
        return collector;
    }

    public static Object k(LocalStore store) {
        return store.applied.size();
    }

    public static Object f(LocalStore store, BundleMetadata metadata) {
        store.applied.add(metadata);
        return metadata;
    }
}
