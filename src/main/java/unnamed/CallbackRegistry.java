package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Owners waiting for a result; the notifier hands it to an owner still registered. */
public final class CallbackRegistry {

    /**
     * The list is copy-on-write, so owners may join or leave from any thread while it is read.
     */
    public final List owners = new CopyOnWriteArrayList();

    public static final class Notifier {

        public static void notifyResult(CallbackRegistry registry, CallbackOwner owner, CallbackResult result) {
            // An owner removed before the result arrives is skipped.
            if (registry.owners.contains(owner)) {
                owner.onCallback(result);
            }
        }
    }
}
