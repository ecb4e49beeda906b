package unnamed;

/** A mutable count (ActionTask kind 11 counts it down). */
public final class Counter {

    /**
     * A plain int, not atomic, so changes from several threads need their own locking.
     */
    public int count;
}
