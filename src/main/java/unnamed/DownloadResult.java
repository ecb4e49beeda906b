package unnamed;

/** The outcome of a download: the text shown about it. */
public final class DownloadResult {

    /**
     * Fixed when the result is built; it cannot change afterwards.
     */
    public final String detail;

    public DownloadResult(String detail) {
        this.detail = detail;
    }
}
