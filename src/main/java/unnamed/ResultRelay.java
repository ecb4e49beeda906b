package unnamed;

import java.util.List;

/**
 * Hands the links a loader found to its listener: kind 1 a ConfigHolder's (with its tag), kinds
 * 4 and 21 an OmidSession's.
 */
public final class ResultRelay implements ResultCallback {

    public final Object holder;
    public final int kind;

    // Hands a relayed result to its owner (DispatchRunnable2 kind 1).
    public static void relay(CallbackOwner owner, ResultRelay relay, RelayResult result) {
        owner.onCallback(result);
    }

    public ResultRelay(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // Kind 1 goes to a FailureHandler with the ConfigHolder; every other kind casts holder to
        // OmidSession.
        if (kind == 1) {
            new FailureHandler((ConfigHolder) holder, kind).onResult(result);
            return;
        }
        ListCallback callback = (ListCallback) ((OmidSession) holder).listener;
        // With no listener the result is dropped; the source passed is always empty.
        if (callback != null) {
            callback.onList("", (List) result);
        }
    }
}
