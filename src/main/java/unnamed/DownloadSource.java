package unnamed;

/** A download and the tracker that shows its progress (TaggedHandler.updateProgress). */
public class DownloadSource {

    /**
     * Public and replaceable; it is null until a tracker is set.
     */
    public ProgressTracker progressTracker;
}
