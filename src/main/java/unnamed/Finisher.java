package unnamed;

/** Something a posted task finishes (ActionTask kind 12). */
public interface Finisher {

    /**
     * Called by the posted task when it runs.
     */
    void finish();
}
