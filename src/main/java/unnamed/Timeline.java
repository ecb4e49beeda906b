package unnamed;

/** A media period's timeline: its duration and position, TIME_UNSET when unknown (EventRunnable kind 20). */
public interface Timeline {

    /**
     * Compare with C.TIME_UNSET before using the value in arithmetic.
     */
    long getDurationUs();

    long getPositionUs();
}
