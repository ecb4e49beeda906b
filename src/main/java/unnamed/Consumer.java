package unnamed;

/** Takes a value handed on to it (EventRunnable kinds 5 and 10). */
public interface Consumer {

    /**
     * The value arrives as Object; implementations cast it to what they expect.
     */
    void accept(Object value);
}
