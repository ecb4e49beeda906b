package unnamed;

/** A failure while a message is handled on the playback side (MessageRunnable kind 9). */
public class PlaybackFailure extends RuntimeException {

    /**
     * Unchecked, so it can leave a handler without being declared.
     */
    public PlaybackFailure(String message) {
        super(message);
    }
}
