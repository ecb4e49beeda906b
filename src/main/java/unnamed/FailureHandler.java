package unnamed;

import java.util.List;

/**
 * Hands the links a ConfigHolder loader found to the holder's listener, with its tag, or drops
 * them when no listener is set (as TaggedHandler kinds 10 and 22 do).
 */
public final class FailureHandler implements ResultCallback {

    public final ConfigHolder holder;
    public final int kind;

    public FailureHandler(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // The listener is read on every result, so setting or clearing it later takes effect. The
        // tag must be a String and the result a List.
        ListCallback callback = (ListCallback) holder.listener;
        if (callback != null) {
            callback.onList((String) holder.tag, (List) result);
        }
    }
}
