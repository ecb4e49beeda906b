package unnamed;

import androidx.media3.common.Timeline;

/** A media source of the playlist and its current timeline. */
public final class SourceHolder {

    /**
     * Null until a timeline is assigned; no check runs on assignment.
     */
    public Timeline timeline;
}
