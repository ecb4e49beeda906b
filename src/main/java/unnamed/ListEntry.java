package unnamed;

/** A device of the cast dialog's list, with the name the list shows. */
public final class ListEntry {

    public final Details details;
    public final Object device;

    public ListEntry(String label, Object device) {
        this.details = new Details(label);
        this.device = device;
    }

    /**
     * Returns the label, so an adapter that shows entries through toString displays the device's
     * name.
     */
    @Override
    public String toString() {
        return details.label;
    }

    public static final class Details {

        public final String label;

        public Details(String label) {
            this.label = label;
        }
    }
}
