package unnamed;

import androidx.media3.common.Timeline;

/** A playlist's timeline made of its sources' timelines. */
public abstract class CompositeTimeline extends Timeline {

    /**
     * Starts empty rather than null, so loops over it run zero times until sources are added.
     */
    public Timeline[] childTimelines = new Timeline[0];
}
