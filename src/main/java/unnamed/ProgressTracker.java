package unnamed;

import android.os.Handler;

/**
 * Shows a download's progress: the last bytes read and percentage, the length last posted and the
 * handler length changes are posted to (TaggedHandler.updateProgress).
 */
public class ProgressTracker {

    public final Progress progress = new Progress();
    /**
     * -1 until a length has been posted.
     */
    public long contentLength = -1;
    public Handler handler;

    public static final class Progress {

        public long bytesRead;
        public float percent;
    }
}
