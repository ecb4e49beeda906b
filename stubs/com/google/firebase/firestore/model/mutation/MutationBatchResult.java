// Stand-in for the result of a Firestore mutation batch (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.model.mutation;

public class MutationBatchResult {

    public final int batchId;

    public MutationBatchResult(int batchId) {
        this.batchId = batchId;
    }
}
