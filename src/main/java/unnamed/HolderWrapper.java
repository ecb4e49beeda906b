package unnamed;

/** Holds the screen part whose cards a posted task sets up (ActionTask kind 27). */
public final class HolderWrapper {

    public final ItemHolder itemHolder;

    public HolderWrapper(ItemHolder itemHolder) {
        // The fragment is held as given.
        this.itemHolder = itemHolder;
    }
}
