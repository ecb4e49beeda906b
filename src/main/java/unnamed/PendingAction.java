package unnamed;

/** An action run once it is due (TaggedHandler.run). */
public interface PendingAction {

    /**
     * Takes and returns nothing, so any outcome stays inside the action.
     */
    void execute();
}
