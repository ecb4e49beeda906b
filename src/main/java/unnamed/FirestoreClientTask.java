/*
 * Runnable that invokes one static FirestoreClient method on the held client, chosen by taskId: 0
 * calls j, 1 calls y, 2 calls z, and any other value calls q. This lets a single class carry
 * several separate client actions as queued tasks.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;

public final class FirestoreClientTask implements Runnable {
    public final int taskId;
    public final FirestoreClient client;

    public FirestoreClientTask(FirestoreClient client, int taskId) {
        this.taskId = taskId;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                FirestoreClient.j(this.client);
                return;
            case 1:
                FirestoreClient.y(this.client);
                return;
            case 2:
                FirestoreClient.z(this.client);
                return;
            default:
                FirestoreClient.q(this.client);
                return;
        }
    }
}
