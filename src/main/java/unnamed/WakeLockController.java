/*
 * Lazily created singleton that reacts to wake changes. When active, it tells WakeLockHelper to
 * acquire. When inactive, it removes the helper's pending tickTask from its handler and clears
 * that handler.
 */
package unnamed;

import android.os.Handler;

public final class WakeLockController implements WakeCallback {

    public static WakeLockController instance;
    public WakeListener listener;
    public final MessageQueue queue;
    public float volume;
    public WakeState state;

    public WakeLockController(MessageQueue q1, MessageQueue q2) {
        this.volume = 0.0f;
        this.queue = q2;
    }

    public static WakeLockController getInstance() {
        if (instance == null) {
            MessageQueue q1 = new MessageQueue();
            MessageQueue q2 = new MessageQueue();
            instance = new WakeLockController(q2, q1);
        }
        return instance;
    }

    @Override
    public final void onWakeChanged(boolean active) {
        if (active) {
            WakeLockHelper.INSTANCE.getClass();
            WakeLockHelper.acquire();
            return;
        }
        WakeLockHelper.INSTANCE.getClass();
        Handler handler = WakeLockHelper.handler;
        // The null check makes repeated inactive calls do nothing once the handler has been
        // cleared.
        if (handler != null) {
            handler.removeCallbacks(WakeLockHelper.tickTask);
            WakeLockHelper.handler = null;
        }
    }
}
