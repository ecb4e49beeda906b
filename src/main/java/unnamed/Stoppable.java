package unnamed;

/** Something a posted task halts (ActionTask kind 18). */
public interface Stoppable {

    /**
     * The interface fixes no rule for repeated calls or threads.
     */
    void halt();
}
