package unnamed;

/** The log tag of the background jobs. */
public final class WorkerTags {

    /**
     * Older Android rejects log tags over 23 characters; this one has 19.
     */
    public static final String TAG = "ConstraintTrkngWrkr";
}
