package unnamed;

/** Told when a Controller's timeline changes (EventRunnable kind 20). */
public interface TimelineListener {

    /**
     * durationUnset marks an unknown duration; durationUs then carries no length.
     */
    void onTimelineChanged(long durationUs, long positionUs, boolean durationUnset);
}
