/*
 * Holds the ConstraintTracker log tag, built once by WorkManager's prefixing Logger.
 */
package unnamed;

import androidx.work.Logger;

public abstract class ConstraintTrackerTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTracker");
        TAG = tag;
    }
}
