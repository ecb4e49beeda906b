package unnamed;

/** A mutable int state (ActionTask kind 3 resets it to -1). */
public final class StateHolder {

    /**
     * Public and unsynchronized, so any writer can change it directly.
     */
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
