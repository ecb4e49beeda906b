/*
 * Runnable that passes its Bundle to one of four methods on owner.callback, chosen by mode, so the
 * call can be queued as a task. Mode 0 calls onUnminimized, 1 calls onMessageChannelReady, 2 calls
 * onWarmupCompleted, and any other value calls onMinimized.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {

    public final CallbackOwner owner;
    public final Bundle extras;
    public final int mode;

    public CallbackRunnable(CallbackOwner owner, Bundle extras, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.callback.onUnminimized(extras);
                break;
            case 1:
                owner.callback.onMessageChannelReady(extras);
                break;
            case 2:
                owner.callback.onWarmupCompleted(extras);
                break;
            default:
                owner.callback.onMinimized(extras);
                break;
        }
    }
}
