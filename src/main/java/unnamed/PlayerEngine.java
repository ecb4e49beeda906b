package unnamed;

import android.content.Context;

/** A player's context and audio session (MessageRunnable kind 7). */
public class PlayerEngine {

    /**
     * Mutable fields, filled in by whoever builds the engine.
     */
    public AudioSessionHolder audioSession;
    public Context context;
}
