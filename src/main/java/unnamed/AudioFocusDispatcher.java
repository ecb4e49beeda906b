/*
 * Receives audio-focus changes and re-posts each one as a FocusChangeTask on a Handler, so the
 * reaction runs on that handler's thread instead of the caller's. The constructor that is used
 * fixes mode. Mode picks the task variant (1 or 2) and whether Handler.post or Defaults2.dispatch
 * queues it.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {

    public final Object target;
    public final Handler handler;
    public final int mode;

    // Mode 0: FocusSource target
    public AudioFocusDispatcher(FocusSource source, Handler handler) {
        this.mode = 0;
        this.target = source;
        this.handler = handler;
    }

    // Mode 1: AudioManager.OnAudioFocusChangeListener target
    public AudioFocusDispatcher(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.mode = 1;
        this.target = listener;
        Looper looper = handler.getLooper();
        int sdkInt = Defaults2.SDK_INT;
        // A fresh Handler is made on the given handler's Looper instead of keeping the given
        // handler, so tasks still run on that same thread.
        this.handler = new Handler(looper, null);
    }

    @Override
    public final void onAudioFocusChange(int focus) {
        Runnable task;
        if (mode == 0) {
            task = new FocusChangeTask(this, focus, 1);
            handler.post(task);
        } else {
            task = new FocusChangeTask(this, focus, 2);
            Defaults2.dispatch(handler, task);
        }
    }
}
