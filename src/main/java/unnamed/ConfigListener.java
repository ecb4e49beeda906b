package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;

/** Told of a Remote Config update (EventRunnable default kind). */
public interface ConfigListener {

    /**
     * Called for each Remote Config update; the update names the keys that changed.
     */
    void onUpdate(ConfigUpdate update);
}
