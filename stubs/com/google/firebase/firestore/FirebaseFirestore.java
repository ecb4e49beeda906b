// Stand-in for Firestore (Firestore gets stand-ins in this project): the step that hands on the
// result of a finished task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseFirestore {

    public boolean terminated;

    public static void a(FirebaseFirestore firestore, TaskCompletionSource source) {
        firestore.terminated = true;
        source.setResult(null);
    }

    public static Object b(FirebaseFirestore firestore, Task task) {
        return task.getResult();
    }
}
