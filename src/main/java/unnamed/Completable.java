package unnamed;

/** Something a posted task finishes (ActionTask kind 10). */
public interface Completable {

    /**
     * Gets no result; the task only signals that the work is done.
     */
    void finish();
}
