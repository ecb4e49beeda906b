// Stand-in for Firestore's client (Firestore gets stand-ins in this project): no backend, so each
// request completes at once with an empty answer.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.PipelineResultObserver;
import com.google.firebase.firestore.bundle.BundleReader;

import java.util.Collections;
import java.util.List;

import unnamed.PipelineSpec;

public class FirestoreClient {

    public User user;
    public final List<Object> written = new java.util.ArrayList<>();

    public static void o(FirestoreClient client, TaskCompletionSource source) {
        source.setResult(null);
    }

    public static void v(FirestoreClient client, User user) {
        client.user = user;
    }

    public static void s(List mutations, FirestoreClient client) {
        client.written.addAll(mutations);
    }

    public static void d(FirestoreClient client, List mutations, TaskCompletionSource source) {
        source.setResult(null);
    }

    public static void h(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
        task.complete();
    }

    public static void l(FirestoreClient client, PipelineSpec pipeline, PipelineResultObserver observer) {
        observer.onResults(Collections.emptyList());
    }

    public static void m(FirestoreClient client, String name, TaskCompletionSource source) {
        source.setResult(null);
    }
}
