package unnamed;

/** Completes with a value (MessageRunnable kind 3). */
public interface Completer {

    /**
     * The value arrives as Object; implementations cast it to what they expect.
     */
    void complete(Object value);
}
