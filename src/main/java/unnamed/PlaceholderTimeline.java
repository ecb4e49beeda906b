package unnamed;

/** A timeline that knows only its duration; stands in while a seek is pending (EventRunnable kind 20). */
public final class PlaceholderTimeline implements Timeline {

    public final long durationUs;

    public PlaceholderTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPositionUs() {
        // Always at the start: only the duration is known while the seek is pending.
        return 0;
    }
}
