package unnamed;

/** An event of a given type sent to a collector's listeners (MessageRunnable kind 0). */
public final class ListenerEvent {

    /**
     * Fixed at construction; listeners branch on this type.
     */
    public final int type;

    public ListenerEvent(int type) {
        this.type = type;
    }
}
