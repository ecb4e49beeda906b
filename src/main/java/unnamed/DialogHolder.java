package unnamed;

/** A choice dialog's state: the picked entry, and the update it runs with a key (DispatchTask.onSelected). */
public abstract class DialogHolder {

    /**
     * Starts null; it is set from outside when an entry is picked.
     */
    public String selected;

    public abstract void update(String key);
}
