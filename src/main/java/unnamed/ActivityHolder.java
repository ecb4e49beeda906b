package unnamed;

/** The screen a download reports to. */
public final class ActivityHolder {

    /**
     * Untyped; the reader casts it to the screen type it expects.
     */
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
