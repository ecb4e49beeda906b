package unnamed;

/** Holds the list listener whose screen a posted task reloads (ActionTask kind 19). */
public final class ListSource {

    /**
     * The posted task reaches the screen to reload through this listener's activity.
     */
    public final ListHolder listHolder;

    public ListSource(ListHolder listHolder) {
        this.listHolder = listHolder;
    }
}
