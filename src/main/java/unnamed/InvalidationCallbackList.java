/*
 * RemoteCallbackList that reacts when the process behind a registered callback dies. It takes the
 * cookie given at registration and removes it from the service's b.
 */
package unnamed;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<InvalidationCallback> {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(InvalidationCallback callback, Object cookie) {
        // The cookie must be an Integer, or this cast fails.
        this.service.b.remove((Integer) cookie);
    }
}
