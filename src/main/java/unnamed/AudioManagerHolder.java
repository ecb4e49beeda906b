package unnamed;

import android.media.AudioManager;

/** The audio manager the player looks up once, on a background thread (DispatchTask2 kind 8). */
public final class AudioManagerHolder {

    /**
     * The field is volatile, so the value written on the background thread is visible to other
     * threads.
     */
    public static volatile AudioManager audioManager;
}
