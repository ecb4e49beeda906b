package unnamed;

/** Told which entry of a choice list was picked (DispatchTask.onSelected). */
public interface ActionCallback2 {

    /**
     * Called with the picked entry as an untyped Object.
     */
    void onSelected(Object item);
}
