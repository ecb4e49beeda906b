package unnamed;

/** Something a posted task closes (ActionTask kind 26, posted by ConnectivityReceiver). */
public interface Closer {

    /**
     * Takes nothing and returns nothing; the posting task decides when it runs.
     */
    void close();
}
