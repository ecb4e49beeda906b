package unnamed;

/** The audio session id a player got, delivered on its event handler (MessageRunnable kind 7). */
public abstract class AudioSessionHolder extends CountedCallback {

    /**
     * The id is boxed so it can be null until the player delivers a session id.
     */
    public Integer sessionId;
    public Object eventHandler;
}
