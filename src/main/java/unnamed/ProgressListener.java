package unnamed;

/** Told how much of a download has been read (TaggedHandler.updateProgress). */
public interface ProgressListener {

    void updateProgress(long contentLength, long bytesRead);
}
