package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** The platform's audio manager (MessageRunnable kind 7). */
public final class AudioManagers {

    private AudioManagers() {
    }

    public static AudioManager get(Context context) {
        // The application context is used so the manager does not keep an activity alive.
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
