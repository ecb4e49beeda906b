// Stand-in for Firestore's transaction runner (Firestore gets stand-ins in this project): the two
// completion steps of a run, committing the transaction and finishing the run's task.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {

    public Task lastResult;

    public static void a(TransactionRunner runner, Transaction transaction, Task task) {
        transaction.committed = task.isSuccessful();
        runner.lastResult = task;
    }

    public static void c(TransactionRunner runner, Task userTask, Task commitTask) {
        runner.lastResult = commitTask.isSuccessful() ? userTask : commitTask;
    }
}
