package unnamed;

/**
 * Holds only the prefixed log tag for constraint tracking.
 */
public abstract class ConstraintTrackerTag {

    public static final String TAG;

    static {
        // Computed once when the class first loads.
        String tag = LogTags.tagWithPrefix("ConstraintTracker");
        TAG = tag;
    }
}
