package unnamed;

/** Delivers a value once its count is down to zero (CountdownRunnable). */
public abstract class CountedCallback {

    /**
     * Not synchronized: counting down from several threads needs outside locking.
     */
    public int count;

    public abstract void deliver(Object value);
}
