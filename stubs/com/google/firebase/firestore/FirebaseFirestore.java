// Stand-in for Firestore (Firestore gets stand-ins in this project): the step that hands on the
// result of a finished task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class FirebaseFirestore {

    public static Object b(FirebaseFirestore firestore, Task task) {
        return task.getResult();
    }
}
