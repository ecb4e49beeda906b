package unnamed;

/** Something a posted task stops (ActionTask kind 7). */
public interface Stopper {

    void stop();

    /**
     * Static form for method references; a null stopper throws NullPointerException.
     */
    static void stop(Stopper stopper) {
        stopper.stop();
    }
}
