package unnamed;

/** A unit of work run inside a store transaction; gives its result (DispatchTask.execute). */
public interface TaskCallback {

    /**
     * Returns any object; the interface fixes no type or null rule.
     */
    Object execute();
}
