package unnamed;

/** Starts its count again (MessageRunnable kind 1). */
public interface Rewindable {

    void rewind();
}
